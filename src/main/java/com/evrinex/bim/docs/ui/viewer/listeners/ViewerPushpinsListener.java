/*
 * Turns pushpin tool events into issue actions on ViewerMarkupPresenter. Pushpin types map to
 * IssueType values. Created or moved pins become PushpinAttributes holding a location, external
 * id, version and optional viewer state, which the presenter uses to create or update the issue.
 * Activation either forwards the pick to RobotPointController while viewer input is paused, or
 * selects the issue, first creating a point through pickPointCallback when a point form is in
 * progress. pickPointCallback and getOffsetCallback write shared static state on
 * RobotPointController, and a failed pick shows the pushpin menu again after 100 ms.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ViewerPushpinsListener implements PushpinsTool.PushpinsListener {
  private final ViewerMarkupPresenter viewer;

  public ViewerPushpinsListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  /**
   * Receives the timer tick from the retry in pickPointCallback; the tick value is unused and the
   * pushpin menu is shown again.
   */
  private void onDelayedRefresh(Long aLong) {
    viewer.showPushpinMenu();
  }

  @Override
  public void onPushPinItemsLoaded() {
    Timber.d("onPushpinItemsLoaded - pushpins are now shown");

    viewer.onCalloutDone();
  }

  /**
   * Maps the four known pushpin types to issue types, for example QUALITY_ISSUES to FieldIssue.
   * Any other value yields null, which onPushPinActivated checks before acting.
   */
  private IssueType toIssueType(PushpinsTool.PushPinType pt) {
    switch (pt) {
      case ISSUES:
        return IssueType.Issue;
      case RFIS:
        return IssueType.RFI;
      case POINTS:
        return IssueType.Point;
      case QUALITY_ISSUES:
        return IssueType.FieldIssue;
    }

    return null;
  }

  @Override
  public void onPushPinActivated(String id, PushpinsTool.PushPinType pushPinType, String status, String linkedDocument,
      float[] position, int pushPinStyleIndex, String viewerState, String externalId, int version,
      String metadata) {
    Timber.d("onPushPinActivated: %s, %s, %s, %s, %s, %s, %s", id, pushPinType, status, linkedDocument, position,
        pushPinStyleIndex, viewerState);

    IssueType issueType = toIssueType(pushPinType);

    if (issueType != null) {
      // While input is paused, the position goes to RobotPointController as a pick point and no
      // issue is selected.
      if (viewer.inputPaused) {
        RobotPointController.sendPickPoint(position[0], position[1], position[2]);
      } else {
        if (issueType == IssueType.Point) {
          if (IssueStateHolder.IssueState.isInProgress(viewer.issueFormState.currentState())) {
            // The position is rebuilt as JSON using Locale.US, so decimals use a dot, for example
            // {"x":1.500000,"y":2.000000,"z":0.000000}. pickPointCallback still returns early
            // unless RobotPointController.pickPending is set.
            pickPointCallback(
                String.format(Locale.US, "{\"x\":%f,\"y\":%f,\"z\":%f}", position[0], position[1], position[2]));
          }
        }

        viewer.selectIssue(issueType, id);
      }
    } else {
      Timber.e("Invalid issue type, please implement, " + "ignoring push pin activated event from viewer");
    }
  }

  @Override
  public void onPushPinCreated(String id, PushpinsTool.PushPinType pushPinType, String status, String linkedDocument,
      float[] position, int pushPinStyleIndex, String viewerState, String externalId, int version, String objectId,
      String metadata) {
    Timber.d("onPushPinCreated");

    final IssueType issueType;
    StatusType initialStatus;
    PushpinAttributes modifyAttr;

    // Pins whose id does not pass isIssueId are ignored.
    if (!ViewerMarkupPresenter.isIssueId(id)) {
      return;
    }

    Timber.d("onPushPinCreated type:%s", pushPinType);
    // Each type fixes both the issue type and its starting status, for example RFIS gives
    // IssueType.RFI starting as RfiStatus.DRAFT. initialStatus is passed to createIssue alongside
    // the pin's own status string.
    switch (pushPinType) {
      case ISSUES:
        issueType = IssueType.Issue;
        initialStatus = IssueStatusBasic.OPEN;
        break;
      case RFIS:
        issueType = IssueType.RFI;
        initialStatus = RfiStatus.DRAFT;
        break;
      case POINTS:
        issueType = IssueType.Point;
        initialStatus = PointStatus.OPEN;
        break;
      case QUALITY_ISSUES:
        issueType = IssueType.FieldIssue;
        initialStatus = IssueStatus.OPEN;
        break;
      default:
        // An unknown type ends pushpin placement through finishPushpin instead of creating an
        // issue.
        Timber.e("got unknown pushpin type %s", pushPinType);
        viewer.finishPushpin();
        return;
    }

    // The float position is widened to doubles. viewerState is wrapped only when DocUtils does not
    // report it as null or undefined; otherwise null is stored.
    modifyAttr = PushpinAttributes.create("TwoDVectorPushpin", Location.create((double) position[0], (double) position[1], (double) position[2]),
        externalId, version,
        (!DocUtils.isNullOrUndefined(viewerState)) ? JsonElementStringWrapper.of(viewerState) : null);

    viewer.createIssue(id, issueType, status, initialStatus, modifyAttr);
  }

  @Override
  public void onPushPinMoved(String id, PushpinsTool.PushPinType pushPinType, String status, String linkedDocument,
      float[] position, int pushPinStyleIndex, String viewerState, String externalId, int version, String objectId,
      String metadata) {
    Timber.d("onPushPinMoved");

    PushpinAttributes modifyAttr;
    // A version of 0 is replaced by 2, so version 0 gives latestVersion 2 while version 5 stays 5.
    int latestVersion = 2;
    if(version != 0){
      latestVersion = version;
    }

    modifyAttr = PushpinAttributes.create("TwoDVectorPushpin", Location.create((double) position[0], (double) position[1], (double) position[2]),
        externalId, latestVersion,
        (!DocUtils.isNullOrUndefined(viewerState)) ? JsonElementStringWrapper.of(viewerState) : null);

    // The type comes from toIssueType, so it is null for an unmapped pin type.
    IssueType issueType = toIssueType(pushPinType);

    viewer.onPushpinCreated(id, modifyAttr, issueType);
  }

  @Override
  public void onPushPinPreparingThumbnail(String externalId, PushpinsTool.PushPinType pushPinType, String status,
      String linkedDocument, float[] position, int pushPinStyleIndex, String viewerState, String objectId, int version,
      String metadata) {
    Timber.d("onPushPinPreparingThumbnail");
  }

  @Override
  public void onPushPinSelectNone() {
    Timber.d("onPushPinSelectNone");
    viewer.onIssueSelectionRemoved();
  }

  @Override
  public void onPushPinToolLoaded() {
    Timber.d("onPushPinToolLoaded");
  }

  @Override
  public void onPushPinUpdated(String externalId, PushpinsTool.PushPinType pushPinType, String status,
      String linkedDocument, float[] position, int pushPinStyleIndex, String viewerState, String objectId, int version,
      String metadata) {
    Timber.d("onPushpinUpdated");
  }

  // Creates a new point issue at the picked position. When nothing usable was picked, or the
  // pick could not be read, showPushpinMenu runs again after a short delay.
  @Override
  public void pickPointCallback(String x) {
    Timber.i("Callback got:%s", x);
    // Returns before parsing, and without any retry, when no pick is pending on
    // RobotPointController.
    if (!RobotPointController.pickPending) {
      return;
    }
    JsonObject data;

    // retry starts true and is cleared only once coordinates are read. A null, empty or "null"
    // string, a missing x, or a caught parse error therefore all lead to the delayed menu.
    boolean retry = true;
    try {
      if ((x != null) && x.length() > 0 && !x.equals("null")) {
        data = new JsonParser().parse(x).getAsJsonObject();

        if (data == null) {
          Timber.e("null json");
        } else {
          // A pick wrapped as {"geometry":{...}} is unwrapped, so x, y and z are read from the
          // inner object.
          if (data.has("geometry")) {
            Timber.e("bad json: has geometry");
            JsonObject geometry = data.getAsJsonObject("geometry");
            if (geometry != null) {
              data = geometry;
            }
          }
          if (!data.has("x")) {
            Timber.e("cannot parse json");
          } else {
            retry = false;
            viewer.showEmptyState();

            // The pick is stored in RobotPointController's static easting, northing and altitude.
            // Only x is checked, so the JSON must also carry y and z.
            RobotPointController.currentEasting = data.get("x").getAsDouble();
            RobotPointController.currentNorthing = data.get("y").getAsDouble();
            RobotPointController.altitude = data.get("z").getAsDouble();

            Timber.i("Picked point----- x:%.3f, y:%.3f, z:%.3f", RobotPointController.currentEasting,
                RobotPointController.currentNorthing, RobotPointController.altitude);

            PushpinAttributes modifyAttr;

            // The new pin has an empty external id and version 0, and its viewer state is
            // RobotPointController's global offset JSON.
            modifyAttr = PushpinAttributes.create(
                    "TwoDVectorPushpin",
                    Location.create(RobotPointController.currentEasting, RobotPointController.currentNorthing,
                        RobotPointController.altitude), /*externalId*/"", /*version*/0,
                    JsonElementStringWrapper.of(RobotPointController.globalOffsetJson()));

            // The temporary id is "NewId___" followed by the current millisecond count, and it is
            // kept in lastPickId.
            RobotPointController.lastPickId = String.format(Locale.US, "%s%d", "NewId___", System.currentTimeMillis());
            viewer.createIssue(RobotPointController.lastPickId, IssueType.Point, "New", IssueStatusBasic.OPEN, modifyAttr);
          }
        }
      }
    } catch (UnsupportedOperationException ex) {
      Timber.e("Error parsing pick: %s", ex.toString());
    }

    if (retry) {
      // Retries by showing the pushpin menu once, 100 ms later, through AppUtils' IO-to-main
      // transformer; first() limits the timer to a single emission.
      rx.Observable.timer(100L, TimeUnit.MILLISECONDS)
          .compose(AppUtils.getIoMainTransformer()).first()
          .subscribe((Long aLong) -> onDelayedRefresh(aLong));
    }
  }

  @Override
  public void getOffsetCallback(double x, double y, double z, String units) {
    // The x, y and z offsets are stored, in that order, as RobotPointController's altitude2,
    // cachedSeparation and cachedDistance.
    RobotPointController.altitude2 = x;
    RobotPointController.cachedSeparation = y;
    RobotPointController.cachedDistance = z;
    if (units == null) {
      Timber.e("no modelUnits");
    } else {
      // The first and last characters of units are dropped, so "\"ft\"" becomes ft. units must be
      // at least two characters long.
      RobotPointController.modelUnits = units.substring(1, units.length() - 1);
      Timber.i("getOffsetCallback:%.2f, %.2f, %.2f units:%s", x, y, z, RobotPointController.modelUnits);
    }
    // Settings load whether or not units arrived, after the offsets have been stored.
    RobotPointController.loadSettings(viewer.getContext());

    double longitude = -105;
    RobotPointController.longitude = longitude;
  }

  @Override
  public void returnLocalPointsCallback(String s) {
    // The returned local-points string is handed to the presenter as the issue to scroll to.
    viewer.scrollToIssue(s);
  }
}
