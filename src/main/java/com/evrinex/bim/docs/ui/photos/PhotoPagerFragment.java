/*
 * Shows an attachment's photos full screen in a swipeable pager, with a toolbar delete action.
 * onCreate picks a PhotoPagerPresenter for the attachment's type and gives it the attachment, so
 * the presenter must exist before onCreateView attaches the view. The presenter pushes the URL
 * list and start position through showPhotoAt, and each swipe reports the new page back through
 * selectPhoto. The delete menu item's visibility and icon come from presenter.canEditIssue and
 * isEditable; tapping it calls showPhotoState, and confirming the dialog calls
 * deleteSelectedPhoto.
 */
package com.evrinex.bim.docs.ui.photos;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoPagerFragment extends ToolbarContainerFragment implements PhotoPagerView, BackPressHandler
{

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    private PhotoPagerAdapter pagerAdapter;
    /**
     * Not injected: onCreate sets it from presenterFactory according to the attachment type, and
     * it stays null before that.
     */
    PhotoPagerPresenter presenter;
    @Inject
    PhotoPresenterRouter presenterFactory;
    /**
     * Built on the first showDeleteDialog call and reused afterwards.
     */
    private Dialog deleteDialog;

    private void onDeleteDialogConfirmed(DialogInterface dialogInterface, int i)
    {
        presenter.deleteSelectedPhoto();
    }

    public PhotoPagerFragment()
    {
    }

    /**
     * Stored under "photo" and read back in onCreate to choose and seed the presenter.
     */
    public static PhotoPagerFragment newInstance(PhotoAttachment attachment)
    {
        Bundle args = new Bundle();
        args.putParcelable("photo", attachment);
        PhotoPagerFragment fragment = new PhotoPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading()
    {
        // The app bar's visibility follows the presenter's chrome state; this is also called at
        // the end of onCreateView.
        AppUtils.setVisibleOrGone(presenter.isChromeVisible(), mAppBar);
    }

    @Override
    public boolean handleBackPress(boolean consumedByFragment)
    {
        // Returns true on every call after clearing the presenter's selection.
        presenter.clearSelection();
        return true;
    }

    @Override
    protected Toolbar getToolbar()
    {
        return mToolBar;
    }

    @Override
    public void hideToolbar()
    {
        // Only the delete item is refreshed here.
        updateDeleteMenuItem();
    }

    @Override
    public void finishPager()
    {
        String message = getResources().getQuantityString(R.plurals.issue_photos_deleted, 1);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPhotoAt(List<String> urls, int position)
    {
        // The list reference is replaced, not copied; together with POSITION_NONE,
        // notifyDataSetChanged rebuilds every page, and the jump to the position is not animated.
        pagerAdapter.setPhotoUrls(urls);
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public void showEmpty()
    {
        Toast.makeText(getContext(), R.string.issue_photo_deletion_not_allowed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing until the toolbar menu and the delete item exist. When the item is visible, the
     * white icon marks an editable photo and the gray icon a non-editable one.
     */
    public void updateDeleteMenuItem()
    {
        Menu menu = getToolbarMenu();
        if (menu != null)
        {
            MenuItem deleteItem = menu.findItem(R.id.menu_item_delete_photo);
            if (deleteItem != null)
            {
                boolean visible = presenter.canEditIssue();
                deleteItem.setVisible(visible);
                if (visible)
                    deleteItem.setIcon(presenter.isEditable() ? R.drawable.ic_delete_white : R.drawable.ic_delete_gray_darker);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectPhotoPagerFragment(this);
        PhotoAttachment attachment = getArguments().getParcelable("photo");
        // Must come before onCreateView, which attaches the view and wires the page listener to
        // this presenter.
        presenter = presenterFactory.presenterFor(attachment.getType());
        presenter.setSelectedAttachment(attachment);
        setTitleEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Re-evaluates the delete item each time the options menu is created.
        updateDeleteMenuItem();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.photos_view_pager_fragment, container, false);
        ButterKnife.bind(this, v);

        initToolbar();
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true);
        // Pages are nested fragments, so the child fragment manager owns them.
        pagerAdapter = new PhotoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // A page index is the index into the URL list last given to showPhotoAt.
                presenter.selectPhoto(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        presenter.onViewAttached(this);

        // Runs after attaching so that the chrome state the presenter reports is applied to the
        // app bar.
        showLoading();
        return v;
    }

    @Override
    public void onDestroyView()
    {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the delete item is handled here; every other item goes to the superclass.
        if (item.getItemId() != R.id.menu_item_delete_photo)
        {
            return super.onOptionsItemSelected(item);
        }
        presenter.showPhotoState();
        return true;
    }

    @Override
    protected int getMenuResource()
    {
        return R.menu.photo_fullscreen_menu;
    }

    @Override
    public void showDeleteDialog()
    {
        if (deleteDialog == null)
        {
            deleteDialog = DialogUtils.createTitledTwoButtonDialog(getContext(),
                    getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_title, 1),
                    getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_message, 1),
                    R.string.delete,
                    R.string.cancel,
                    this::onDeleteDialogConfirmed,
                    null);
        }
        // Prevents showing the reused dialog a second time while it is already open.
        if (!deleteDialog.isShowing()) deleteDialog.show();
    }

    @Override
    public void showError()
    {
        Activity activity = getActivity();
        // Rebuilding the options menu runs onCreateOptionsMenu again, which refreshes the delete
        // item from the presenter.
        if (activity != null) activity.invalidateOptionsMenu();
    }

    @Override
    public void showError(ErrorInfo info)
    {
        ErrorReporter.showErrorToast(getContext(), info);
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Starts empty, so the pager has no pages until the first showPhotoAt.
         */
        List<String> photoUrls;

        public PhotoPagerAdapter(FragmentManager fm)
        {
            super(fm);
            photoUrls = new ArrayList<>();
        }

        public void setPhotoUrls(List<String> urls)
        {
            photoUrls = urls;
        }

        @Override
        public int getCount()
        {
            return photoUrls.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            final String url = photoUrls.get(position);
            // A null or empty URL is replaced by a fixed marker string before the page fragment is
            // created.
            return PhotoFragment.newInstance(!AppUtils.isNullOrEmpty(url) ? url : "displayPlaceholder");
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Reports every existing page as gone, so notifyDataSetChanged recreates all pages
            // from the new URL list.
            return POSITION_NONE;
        }
    }
}
