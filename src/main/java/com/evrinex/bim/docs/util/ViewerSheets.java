package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.BubblesResponse;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;

import java.util.List;

import rx.Observable;
import rx.Subscription;

import app.logging.Logger;

/**
 * Builds sheet manifests from viewer bubble trees and keeps a thumbnail URL template in step with
 * the base URL and geo region.
 */
public class ViewerSheets {

  private final PreferenceAccessor serviceFactory;
  private final GeoRegionStore localStore;

  private Subscription subscription;
  private String thumbnailUrlTemplate;

  public ViewerSheets(PreferenceAccessor serviceFactory, GeoRegionStore localStore) {
    this.serviceFactory = serviceFactory;
    this.localStore = localStore;
    // Loads synchronously first, so thumbnailUrlTemplate is set before the constructor returns.
    loadRegions();
  }

  /**
   * Reccursive function to find sheets in the hierarchy. Looks for nodes with role '2d' or '3d' as
   * they represent sheets.
   */
  private Integer collectSheets(FileEntity file,
      List<BubbleChild> children,
      Manifest manifest,
      Integer sheetCount) {

    // Sheet indexes run across the whole tree in depth-first order; the updated count is returned
    // so sibling branches continue numbering.
    int currentSheet = sheetCount;
    for (BubbleChild child : children) {
      // Looking for nodes with role 2D or 3D that have a guid and child nodes.
      if (("2d".equals(child.getRole()) || "3d".equals(child.getRole())) &&
          child.getGuid() != null && child.getChildren() != null) {
        // The index is consumed even when the sheet is filtered out below or createSheet returns
        // null, so indexes can have gaps.
        SheetEntity sheet = createSheet(file, child, currentSheet++);
        if (sheet != null) {
          // 2D sheets from normal folders are only added when the 2D sheets flag is set.

            if ("3d".equals(child.getRole())
                || !file.getExtraParentFolderType().equalsIgnoreCase("normal")||
                RobotPointController.twoDSheets)
                manifest.sheets.add(sheet);
        } else {
          Logger.warn("Unable to find sheet with guid %1$s in file %2$s", file.getViewableGuid(), file.getVersionUrn());
        }
      } else if (child.getChildren() != null) {
        // Only nodes that are not themselves sheets are descended into, so sheets nested under a
        // sheet node are never collected.
        currentSheet = collectSheets(file, child.getChildren(), manifest, currentSheet);
      }

      // Store additional model data resources.
      if ("Autodesk.AEC.ModelData".equals(child.getRole())) {
        if (child.getGuid() != null) {
          manifest.addResource(child);
        }
      }
    }
    return currentSheet;
  }

  /**
   * Extracts a sheet child node and create an object that consolidates all child info.
   */
  private SheetEntity createSheet(FileEntity file, BubbleChild child, Integer sheetIndex) {
    SheetEntity sheet = null;

    BubbleChild root = null;
    BubbleChild leaflet = null;
    BubbleChild resources = null;
    BubbleChild links = null;
    boolean allPages = false;

    final List<BubbleChild> children = child.getChildren();
    if (children != null) {
      for (BubbleChild item : children) {
        // An SVF root wins at once; an F2D root keeps the loop going so PDF leaflet and string
        // resources can be gathered too.
        if ("application/autodesk-svf".equals(item.getMime())) {
          // Found SVF sheet root, stop searching
          root = item;
          break;
        }
        if ("application/autodesk-f2d".equals(item.getMime())) {
          root = item;
        } else if ("application/zip".equals(item.getMime())
            && "leaflet-zip".equals(item.getRole())) {
          leaflet = item;
          allPages = item.hasCentralDir();
        } else if ("pdf-strings".equals(item.getRole())) {
          resources = item;
        } else if ("pdf-links".equals(item.getRole())) {
          links = item;
        }

        // Links are optional, so the loop may stop before a pdf-links node that follows the other
        // three.
        if (root != null && leaflet != null && resources != null) {
          // PDF data found, break.
          break;
        }
      }

      if (root != null) {
        sheet = SheetEntity.fromFileEntity(file, child, root.getUrn(),
            root.getMime(),
            leaflet != null ? leaflet.getUrn() : null,
            resources != null ? resources.getUrn() : null,
            links != null ? links.getUrn() : null,
            sheetIndex, allPages);
      } else {
        // Reached when no SVF or F2D child exists; the caller logs and skips this node.
        Logger.warn("Sheet not found, extracting sheet for unknown type, returning null");
      }
    }
    return sheet;
  }

  private Boolean onRegionsReady(String baseUrl, String derivativeServiceRegion) {
    setThumbnailUrlTemplate(baseUrl, derivativeServiceRegion);
    // Unsubscribes after the first combined emission, so only the first pair reaching this point
    // updates the template.
    AppUtils.unsubscribeQuietly(subscription);
    return true;
  }

  private void loadRegions() {
    final Observable<String> baseUrl$ = serviceFactory.getString(RemotePrefKey.BASE_URL_FORGE_API);
    // Blocks until the base URL preference emits, so construction waits on it.
    setThumbnailUrlTemplate(baseUrl$.distinctUntilChanged().toBlocking().first(),
        localStore.getGeoRegion().getDerivativeServiceRegion());

    final Observable<String> derivativeServiceRegion$ =
        localStore.observeGeoRegion()
            .distinctUntilChanged()
            .map(ServiceRegion::getDerivativeServiceRegion);

    AppUtils.incrementSubscriptions();
    subscription = Observable.combineLatest(baseUrl$.distinctUntilChanged(), derivativeServiceRegion$, this::onRegionsReady)
        .compose(AppUtils.getIoTransformer())
        .subscribe();
  }

  private void setThumbnailUrlTemplate(String baseUrl, String derivativeServiceRegion) {
    // Placeholders: 1 is the urn id, 2 is an extra query suffix; with no guid the URL ends in
    // "type=large&".
    thumbnailUrlTemplate = baseUrl
        + "/derivativeservice/v2/regions/"
        + derivativeServiceRegion
        + "/thumbnails/%1$s?type=large&%2$s";
  }

  /**
   * Converts a BubblesResponse to a sheet Manifest, which provides an array of sheets and related
   * resources.
   */
  public Manifest buildSheetData(FileEntity file, BubblesResponse response) {
    final Manifest manifest = new Manifest();
    if (response != null && response.getChildren() != null) {
      // Navigate into the bubble json and extract sheets
      collectSheets(file, response.getChildren(), manifest, 0);
    }
    return manifest;
  }

  public String getThumbnailUrl(String urn, String guid) {
    // Clean up the urn to just the id and remove the root: handle namespace and base64 id
    if (urn.contains(":")) {
      final int pos = urn.lastIndexOf(':');
      urn = urn.substring(pos + 1);
    }
    if (urn.contains("/")) {
      final int pos = urn.indexOf('/');
      urn = urn.substring(0, pos);
    }
    final String g = guid != null ? String.format("&guid=%1$s", guid) : "";
    return String.format(thumbnailUrlTemplate, urn, g);
  }
}
