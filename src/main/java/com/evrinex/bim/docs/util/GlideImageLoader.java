/*
 * Loads images from URLs into ImageViews through Glide, attaching an Authorization header with the
 * stored token and an ACM namespace header for the account's region. The token comes from the
 * presenter through setAuthorizationHeader, after the constructor registers this object as its
 * view; until then, loads fail with an UnauthorizedException. List loads go through
 * loadImageForAdapter, which swaps an image view with its error view and remembers the adapter of
 * each failed load, so a new token triggers a rebind and a retry. Placeholder loads go through
 * loadImageWithFallback and can report success or failure on an optional PublishSubject.
 */
package com.evrinex.bim.docs.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.sync.FilePathBuilder;
import com.evrinex.bim.docs.network.ApiEnvironmentHolder;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.session.authorization.AuthorizationHeaderPresenter;
import com.evrinex.bim.docs.session.authorization.AuthorizationHeaderView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Stack;

import rx.subjects.PublishSubject;
import timber.log.Timber;

public class GlideImageLoader implements AuthorizationHeaderView {

    /**
     * Supplies the Context used to resolve drawables and to start every Glide request.
     */
    private final ResourceProvider contextHolder;
    /**
     * Turns file and sheet entities into the thumbnail URLs that are loaded.
     */
    private final FilePathBuilder thumbnailUrlBuilder;
    /**
     * Its geo region selects the value of the x-ads-acm-namespace header.
     */
    private final GeoRegionStore accountProvider;
    /**
     * Read only by buildHeaders, for the selected project scope.
     */
    private final PreferenceAccessor userSettings;
    /**
     * Receives load and authorization errors, and delivers tokens back through
     * setAuthorizationHeader.
     */
    private final AuthorizationHeaderPresenter errorReporter;
    /**
     * Null until the first setAuthorizationHeader call; while null or empty, every load takes its
     * failure path.
     */
    private String authToken;

    /**
     * Adapters whose loads failed; each appears at most once and all are refreshed when a new
     * token arrives.
     */
    private Stack<RecyclerView.Adapter> pendingAdapters = new Stack<>();

    GlideImageLoader(final ResourceProvider contextHolder,
                     final FilePathBuilder filePathBuilder,
                     final GeoRegionStore accountProvider,
                     final PreferenceAccessor userSettings,
                     final AuthorizationHeaderPresenter errorReporter) {
        this.contextHolder = contextHolder;
        this.thumbnailUrlBuilder = filePathBuilder;
        this.accountProvider = accountProvider;

        this.errorReporter = errorReporter;
        // Registers this loader as the presenter's view so that tokens and errors can reach it.
        this.errorReporter.attachView(this);
        this.userSettings = userSettings;
    }

    public void loadFileThumbnailWithListener(final RecyclerView.Adapter adapter,
                                              final FileEntity fileEntity,
                                              final ImageView imageView,
                                              final View imageViewWithError,
                                              final ImageLoadListener listener) {
        // The listener hears only network outcomes; an empty path or a missing token does not call
        // it.
        final String thumbnailPath = thumbnailUrlBuilder.buildFilePath(fileEntity);
        loadImageForAdapter(adapter, thumbnailPath, imageView, imageViewWithError, listener);
    }

    public void loadFileThumbnail(final RecyclerView.Adapter adapter,
                                  final FileEntity fileEntity,
                                  final ImageView imageView,
                                  final View imageViewWithError) {
        final String thumbnailPath = thumbnailUrlBuilder.buildFilePath(fileEntity);
        // Same as loadFileThumbnailWithListener, without a listener.
        loadUrlThumbnail(adapter, thumbnailPath, imageView, imageViewWithError);
    }

    /**
     * Sets the visibility of a Image and its countering error
     *
     * @param visible        if the imageView should be set to visible
     * @param imageView      the image that loads the url
     * @param imageViewError the image that shows when imageView is not visible
     */
    private void setPairVisibility(final boolean visible, final View imageView, final View imageViewError) {
        // The two flags are opposite, so whenever one view is shown the other is hidden.
        AppUtils.setVisibleOrInvisible(visible, imageView);
        AppUtils.setVisibleOrInvisible(!visible, imageViewError);
    }

    /**
     * Sets an image from a url and sets an error placeholder if loading failed.
     *
     * @param adapter          RecyclerView Adapter
     * @param imageUrl         url containing image
     * @param imageView        image to fill
     * @param imageViewWithError ImageView that holds error image
     */
    public void loadUrlThumbnail(RecyclerView.Adapter adapter, final String imageUrl,
                                 final ImageView imageView, View imageViewWithError) {
        loadImageForAdapter(adapter, imageUrl, imageView, imageViewWithError, null);
    }

    /*
    Sets an Image from a url
     */
    public void loadUrlWithPlaceholder(final String imageUrl,
                                       final ImageView imageView,
                                       @DrawableRes final int placeholderId) {
        // One drawable serves as both the loading and the error placeholder.
        loadUrlWithPlaceholders(imageUrl, imageView, placeholderId, placeholderId);
    }

    /**
     * Sets an image from a url and sets an error placeholder if loading failed.
     *
     * @param imageUrl      url containing image
     * @param imageView     image to fill
     * @param placeholderId placeholder before image is loaded
     * @param errorId       placeholder in case loading fails
     */
    public void loadUrlWithPlaceholders(final String imageUrl,
                                        final ImageView imageView,
                                        @DrawableRes final int placeholderId,
                                        @DrawableRes final int errorId) {
        loadImageWithCallback(imageUrl, imageView, placeholderId, errorId, null);
    }

    /**
     * Sets an image from a url and sets an error placeholder if loading failed.
     *
     * @param imageUrl      url containing image
     * @param imageView     image to fill
     * @param placeholderId placeholder before image is loaded
     * @param errorId       placeholder in case loading fails
     * @param loadStatusSubject       callback for when image successfully loads or fails
     */
    public void loadImageWithCallback(final String imageUrl,
                                      final ImageView imageView,
                                      @DrawableRes final int placeholderId,
                                      @DrawableRes final int errorId,
                                      final PublishSubject<Boolean> loadStatusSubject) {
        // Both ids must name drawable resources, because Context.getDrawable throws
        // Resources.NotFoundException for an unknown id.
        final Drawable placeholder = contextHolder.getContext().getDrawable(placeholderId);
        final Drawable errorPlaceholder = contextHolder.getContext().getDrawable(errorId);

        loadImageWithFallback(imageUrl, imageView, placeholder, errorPlaceholder, loadStatusSubject);
    }

    @Override
    public AuthTokenType getAuthToken() {
        // Tells the presenter which kind of token this view wants.
        return AuthTokenType.SESSION;
    }

    /**
     * Authorization interface implementation.
     *
     * @param authToken - authToken to use for image requests.
     */
    @Override
    public void setAuthorizationHeader(final String authToken) {
        // The token is stored before the adapters are notified, because their rebinding calls
        // loadImageForAdapter again and must read the new value.
        this.authToken = authToken;
        notifyPendingAdapters();
    }

    private void notifyPendingAdapters() {
        // Empties the stack, so each queued adapter is notified once per token update and has to
        // fail again to be queued again.
        while (!pendingAdapters.empty()) {
            final RecyclerView.Adapter adapter = pendingAdapters.pop();
            // A null adapter passed by a caller can end up on the stack, so it is skipped here.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onLoadFailed(@Nullable final Exception e,
                              final RecyclerView.Adapter adapter,
                              final ImageView imageView,
                              View imageViewWithError) {
        // The contains check stops many failing rows of one list from queuing the same adapter
        // many times.
        if (!pendingAdapters.contains(adapter)) {
            pendingAdapters.push(adapter);
        }

        // The Glide exception can be null, and it is passed on as received.
        errorReporter.onErrorReceived(e);
        setPairVisibility(false, imageView, imageViewWithError);
    }


    /**
     * Loads an image into a view and sets a placeholder and error placeholder
     * if loading fails. Send callback on final loading state.
     *
     * @param url              imageUrl of image
     * @param imageView        imageView which holds Image
     * @param placeholder      placeholder before image is loaded
     * @param errorPlaceholder placeholder in case loading fails
     * @param loadStatusSubject       subject that acts on load callback
     */
    public void loadImageWithFallback(final String url, final ImageView imageView,
                                      final Drawable placeholder, final Drawable errorPlaceholder,
                                      final PublishSubject<Boolean> loadStatusSubject) {

        // The key inputs needed to load the image are:
        // imageUrl - basic url
        // valid auth token - required to download the image
        if (!AppUtils.isNullOrEmpty(url) && !AppUtils.isNullOrEmpty(authToken)) {

            // new URL throws MalformedURLException for bad syntax or an unknown protocol; the
            // catch below only logs it, and nothing is loaded.
            try {
                final URL imageUrl = new URL(url);

                // Only http and https requests carry headers; another protocol such as file loads
                // the bare string without headers or an error drawable.
                if (imageUrl.getProtocol().equals("http") || imageUrl.getProtocol().equals("https")) {
                    final LazyHeaders.Builder user = new LazyHeaders.Builder();
                    user.addHeader("Authorization", authToken);
                    // This header set lacks the x-ads-acm-scopes header that buildHeaders adds.
                    user.addHeader("x-ads-acm-namespace", ApiEnvironmentHolder.current.getAcmNamespace(accountProvider.getGeoRegion()));
                    final LazyHeaders headers = user.build();
                    // Glide builds the cache key of a GlideUrl from the URL string alone, so loads
                    // of one URL with different tokens share cached entries.
                    final GlideUrl glideUrl = new GlideUrl(url, headers);
                    Glide.with(contextHolder.getContext())
                      .load(glideUrl)
                      .transition(DrawableTransitionOptions.withCrossFade())
                      .placeholder(placeholder)
                      .error(errorPlaceholder)
                      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                      .listener(new RequestListener<Drawable>() {
                          @Override
                          public boolean onLoadFailed(@Nullable final GlideException e,
                                           final Object model,
                                           final Target<Drawable> target,
                                           final boolean isFirstResource) {
                              // Send failed status
                              if (loadStatusSubject != null) {
                                  loadStatusSubject.onNext(false);
                              }
                              // Returning false lets Glide go on to set the error drawable on the
                              // view.
                              return false;
                          }

                          @Override
                          public boolean onResourceReady(final Drawable resource, final Object model,
                                           final Target<Drawable> target,
                                           final DataSource dataSource, final boolean isFirstResource) {
                              // Send load success status
                              if (loadStatusSubject != null) {
                                  loadStatusSubject.onNext(true);
                              }
                              // Returning false lets Glide set the drawable on the view with the
                              // cross-fade.
                              return false;
                          }
                      })
                      .into(imageView);
                } else {
                    // The same request without headers; it sets no error drawable.
                    Glide.with(contextHolder.getContext())
                      .load(url)
                      .transition(DrawableTransitionOptions.withCrossFade())
                      .placeholder(placeholder)
                      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                      .listener(new RequestListener<Drawable>() {
                          @Override
                          public boolean onLoadFailed(@Nullable final GlideException e,
                                           final Object model,
                                           final Target<Drawable> target,
                                           final boolean isFirstResource) {
                              // Send failed status

                              if (loadStatusSubject != null) {
                                  loadStatusSubject.onNext(false);
                              }
                              return false;
                          }

                          @Override
                          public boolean onResourceReady(final Drawable resource, final Object model,
                                           final Target<Drawable> target,
                                           final DataSource dataSource, final boolean isFirstResource) {
                              // Send load success status
                              if (loadStatusSubject != null) {
                                  loadStatusSubject.onNext(true);
                              }
                              return false;
                          }
                      })
                      .into(imageView);
                }
            } catch (final MalformedURLException e) {
                // No status is sent on the subject for a malformed URL.
                Timber.w("malformed url: %s", url);
            }
        } else {
            // An empty URL with a valid token is not reported as an error; only a missing token
            // is.
            if (AppUtils.isNullOrEmpty(authToken)) {
                errorReporter.onErrorReceived(new AuthorizationHeaderPresenter.UnauthorizedException());
            }
            // A request is still made into the view, so any earlier request on that view is
            // replaced and the given placeholders are applied.
            Glide.with(contextHolder.getContext())
              .load("")
              .placeholder(placeholder)
              .error(errorPlaceholder)
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(imageView);
            // Send failed status
            if (loadStatusSubject != null) {
                // Sent at once, before Glide has finished with the view.
                loadStatusSubject.onNext(false);
            }
        }

    }

    /**
     * Picks one of three cases. An empty URL shows the error view and reports nothing. A missing
     * token reports an UnauthorizedException and queues the adapter. Otherwise it loads with the
     * headers from buildHeaders. For example, a row bound before login fails, its adapter is
     * queued, and the next setAuthorizationHeader calls notifyDataSetChanged, which rebinds the
     * row and retries it here with the token.
     */
    public void loadImageForAdapter(final RecyclerView.Adapter adapter,
                                    final String url, final ImageView imageView,
                                    final View imageViewWithError,
                                    @Nullable final ImageLoadListener loadListener) {

        if (AppUtils.isNullOrEmpty(url)) {
            setPairVisibility(false, imageView, imageViewWithError);
        } else if (AppUtils.isNullOrEmpty(authToken)) {
            onLoadFailed(new AuthorizationHeaderPresenter.UnauthorizedException(), adapter, imageView, imageViewWithError);
        } else {
            // Built on every call, so each request carries the current token and scope.
            final LazyHeaders headers = buildHeaders();
            final GlideUrl glideUrl = new GlideUrl(url, headers);

            // Shown before the load starts, so a recycled row that last showed its error view
            // shows the image view again.
            setPairVisibility(true, imageView, imageViewWithError);

            Glide.with(contextHolder.getContext())
              .load(glideUrl)
              .transition(DrawableTransitionOptions.withCrossFade())
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
              .listener(new RequestListener<Drawable>() {
                  @Override
                  public boolean onLoadFailed(@Nullable final GlideException e,
                                   final Object model,
                                   final Target<Drawable> target,
                                   final boolean isFirstResource) {
                      // Queues the adapter for a retry on the next token, reports the error and
                      // swaps to the error view before the caller's listener hears of it.
                      GlideImageLoader.this.onLoadFailed(e, adapter, imageView, imageViewWithError);
                      if (loadListener != null) {
                          loadListener.onLoadFailed();
                      }
                      // Returning true marks the failure as handled, so Glide leaves the target as
                      // it is and the error view is shown instead.
                      return true;
                  }

                  @Override
                  public boolean onResourceReady(final Drawable resource, final Object model,
                                   final Target<Drawable> target,
                                   final DataSource dataSource, final boolean isFirstResource) {

                      if (loadListener != null) {
                          loadListener.onLoadSucceeded();
                      }

                      // Returning false lets Glide put the image into the view.
                      return false;
                  }
              })
              .into(imageView);
        }
    }

    private LazyHeaders buildHeaders() {
        final LazyHeaders.Builder user = new LazyHeaders.Builder();

        user.addHeader("Authorization", authToken);
        user.addHeader("x-ads-acm-namespace", ApiEnvironmentHolder.current.getAcmNamespace(accountProvider.getGeoRegion()));
        // toBlocking().first() holds the calling thread until the preference emits, and throws if
        // it completes without a value.
        final String scopeHeader =
                (String) userSettings.getString(SessionPrefKey.SELECTED_PROJECT_SCOPE).toBlocking().first();
        // With no selected scope, the scope header is left out and the other two headers are still
        // sent.
        if (!AppUtils.isNullOrEmpty(scopeHeader)) {
            user.addHeader("x-ads-acm-scopes", scopeHeader);
        }
        return user.build();
    }

    public void loadSheetImage(final RecyclerView.Adapter adapter,
                               final FileEntity fileEntity,
                               final SheetEntity sheet,
                               final ImageView imageView,
                               final View imageViewWithError) {
        // The sheet URL goes through the same adapter path as file thumbnails.
        final String thumbnailPath = thumbnailUrlBuilder.buildSheetPath(fileEntity, sheet);
        loadUrlThumbnail(adapter, thumbnailPath, imageView, imageViewWithError);
    }

    @Override
    public void showError(final ErrorInfo error) {
        // Presenter errors are only logged here; nothing is shown to the user.
        Timber.e(error, "Error updating auth header");
    }

    /**
     * Used only by loadImageForAdapter; onLoadFailed is called after the loader's own failure
     * handling has run.
     */
    public interface ImageLoadListener {
        void onLoadFailed();

        void onLoadSucceeded();
    }
}
