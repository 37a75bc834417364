/*
 * Hosts an issue's viewer screen: a collapsing app bar whose type title fades as it scrolls, a
 * pager with details and activity pages, a new-comment area, and a container where picker
 * fragments slide in. Subclasses supply the presenter, the page and comment fragments, the title
 * resource and the status-spinner layout, and onCreateView wires them together. The presenter is
 * attached only between onStart and onStop. While attached, it drives the screen through the view
 * callbacks, which either slide a fragment into R.id.fragment_container or open the single input
 * dialog held in `dialog`. Dialog submit handlers read the typed text and send it back to the
 * presenter.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import timber.log.Timber;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseFragment;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.rootcause.RootCauseTabFragment;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionHost;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponseFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * T is the entity kept from onIssueUpdated and read by the dialog and gallery callbacks; S is only
 * passed through to the view interface and presenter types.
 */
public abstract class BaseViewerIssueFragment<T extends BaseIssueEntity, S extends StatusType>
		extends IssueBaseFragment implements IssueViewerView<T, S>,
		BackPressHandler {

	/**
	 * Serves the pages in a fixed order, details at index 0 and activity at index 1. The three
	 * arrays are parallel and indexed by page position. It also listens for page changes so that
	 * selecting a page sets presenter editability.
	 */
	private class IssuePagerAdapter extends FragmentStatePagerAdapter
			implements ViewPager.OnPageChangeListener {

		@StringRes
		private final int[] titleResIds = new int[] { R.string.details,
				R.string.activity };

		/**
		 * The page fragments are created once, when the adapter is built in onCreateView, so
		 * getItem returns the same instance for a position every time.
		 */
		private final Fragment[] fragments = new Fragment[] {
				createDetailsFragment(), createActivityFragment() };

		/**
		 * Selecting the activity page (position 1) passes true to setEditable; returning to
		 * details (position 0) passes false.
		 */
		private final boolean[] activityFlags = new boolean[] { false, true };

		public IssuePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(titleResIds[position]);
		}

		@Override
		public void onPageSelected(int position) {
			boolean isEditable = activityFlags[position];
			getPresenter().setEditable(isEditable);
			// The keyboard is hidden on every page switch so that one opened for a field on one
			// page does not stay over the other.
			ViewUtils.hideKeyboardFromFragment(BaseViewerIssueFragment.this);
		}

		// region Unused callbacks

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		// endregion
	}

	/**
	 * Adapts TextWatcher to a single callback: after each edit it re-reads the whole text of the
	 * watched view and passes it to onTextUpdated. The other two callbacks are final no-ops, so
	 * subclasses cannot override them.
	 */
	public abstract class TextViewWatcher implements TextWatcher {

		private final TextView textView;

		public TextViewWatcher(TextView textView) {
			this.textView = textView;
		}

		public abstract void onTextUpdated(TextView textView, String text);

		@Override
		public final void afterTextChanged(Editable s) {
			String text = textView.getText().toString();
			onTextUpdated(textView, text);
		}

		public final void beforeTextChanged(CharSequence s, int start,
				int count, int after) {
		}

		public final void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/**
	 * Argument keys read by shouldShowHomeAsUp; a missing bundle or key counts as false.
	 */
	private static final String ARG_ISACTIONBUTTONSHOWBACK = "isActionButtonShowBack";
	private static final String ARG_ALLOW_TWO_PANEL_MODE = "isAllowTwoPanelMode";

	@BindView(R.id.appbar)
	AppBarLayout mAppBarLayout;

	@BindView(R.id.tabs)
	com.google.android.material.tabs.TabLayout mTabLayout;

	@BindView(R.id.viewpager)
	ViewPager mViewPager;

	@BindView(R.id.new_comment_container)
	ViewGroup mNewCommentContainer;

	@BindView(R.id.issue_type_title)
	TextView mIssueTypeTitle;

	@BindView(R.id.collapsing_toolbar)
	CollapsingToolbarLayout mCollapsingToolbarLayout;

	@BindView(R.id.spinner_container)
	ViewGroup mSpinnerContainer;

	@BindView(R.id.issues_details_toolbar)
	Toolbar mToolbar;

	@BindView(R.id.background_mask)
	View mToolbarBackgroundMaskView;

	/**
	 * Used in onIssueUpdated to colour the app bar by status, so it has to be set before the first
	 * issue update arrives.
	 */
	@SuppressWarnings("WeakerAccess")
	IssueTextHelper titleFormatter;

	/**
	 * The last entity received by onIssueUpdated. The gallery, location, title, response and
	 * description callbacks dereference it, so they need at least one update first.
	 */
	private T issue;

	/**
	 * The one input dialog this screen holds. showDialog and showEditDialog fill it only when it
	 * is empty, dismissDialog empties it, and every submit handler and text watcher reads its
	 * field R.id.dialog_content.
	 */
	protected AlertDialog dialog;

	@SuppressWarnings("WeakerAccess")
	AssigneeManager assigneeManager;

	@SuppressWarnings("WeakerAccess")
	PhotoSourcePicker photoSourcePicker;

	@Override
	protected abstract BaseViewerIssuePresenter<T, S> getPresenter();

	protected abstract Fragment createCommentFragment();

	protected abstract Fragment createActivityFragment();

	protected abstract Fragment createDetailsFragment();

	@StringRes
	protected abstract int getTitleResId();

	@LayoutRes
	protected abstract int getStatusSpinnerLayoutResId();

	private AppBarLayout.OnOffsetChangedListener updateTitleAlpha = new AppBarLayout.OnOffsetChangedListener() {
		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

			// Example with a total scroll range of 300: an offset of 0 gives alpha 1, an offset of
			// -50 gives 1 - 150/300 = 0.5, and -100 or beyond clamps to 0. The title is therefore
			// gone once a third of the range has collapsed.
			float alpha = Math.max(0f, 1f - (Math.abs(verticalOffset * 3f)
					/ appBarLayout.getTotalScrollRange()));

			mIssueTypeTitle.setAlpha(alpha);
		}
	};

	/**
	 * Replaces any existing arguments with a new bundle holding both flags. It returns the same
	 * instance typed as the caller's subclass so the call can be chained with the constructor.
	 */
	public static <R extends BaseViewerIssueFragment> R withArguments(
			boolean isActionButtonShowBack, boolean isAllowTwoPanelMode,
			R frag) {
		Bundle args = new Bundle();
		args.putBoolean(ARG_ISACTIONBUTTONSHOWBACK, isActionButtonShowBack);
		args.putBoolean(ARG_ALLOW_TWO_PANEL_MODE, isAllowTwoPanelMode);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void setTitle(String title) {
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.viewer_issue_details_fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		ButterKnife.bind(this, view);
		// `getStatusSpinnerLayoutResId()` is inflated into the spinner container after binding, so
		// `mSpinnerContainer` is already set.
		LayoutInflater.from(getContext()).inflate(getStatusSpinnerLayoutResId(),
				mSpinnerContainer);

		initToolbar();

		mAppBarLayout.addOnOffsetChangedListener(updateTitleAlpha);

		// setupWithViewPager keeps listening for adapter changes, so the tabs fill in once the
		// adapter is set below.
		mTabLayout.setupWithViewPager(mViewPager);

		IssuePagerAdapter adapter = new IssuePagerAdapter(
				getChildFragmentManager());

		// The adapter is registered as a page listener as well as the data source, which is how
		// page selection reaches setEditable.
		mViewPager.addOnPageChangeListener(adapter);
		mViewPager.setAdapter(adapter);

		// Point screens (title resource R.string.point) hide the tabs, collapse the app bar and
		// get no comment fragment.
		if (getTitleResId() == R.string.point) {
			mTabLayout.setVisibility(View.GONE);
			mAppBarLayout.setExpanded(false);
		} else {
			adapter.notifyDataSetChanged();

			// The comment fragment is added only when the container holds none, so a recreated
			// view whose fragment was restored does not receive a second one.
			if (getFragmentById(R.id.new_comment_container) == null) {
				addFragmentToContainer(
						R.id.new_comment_container,
						createCommentFragment()
				);
			}
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();

		getPresenter().attachView(this);
	}

	@Override
	public void onStop() {
		// Detaching before super.onStop means presenter calls stop reaching the view before the
		// fragment finishes stopping.
		getPresenter().detachView();

		super.onStop();
	}

	@Override
	public void onIssueUpdated(@NonNull T entity, @Nullable T oldIssueModel,
			boolean isFastSync, boolean isForceSync) {
		Context context = getContext();
		issue = entity;

		mIssueTypeTitle.setText(getTitleResId());

		ViewUtils
				.applyToolbarTypeface(context, mCollapsingToolbarLayout);

		mCollapsingToolbarLayout.setTitle(formatTitle(entity));

		// The previous model is passed only so the status background can be bound against the old
		// status; it is null when there was no earlier model.
		titleFormatter.bindStatusBackground(entity.getStatusMetadata(),
				oldIssueModel != null ? oldIssueModel.getStatusMetadata()
						: null, mAppBarLayout, mToolbarBackgroundMaskView);
	}

	@Override
	public void showSaving() {
		showFullScreenRootFragment(new ImageMarkupReviewFragment());
	}

	@Override
	public void showError(ErrorInfo errorInfo) {
		Timber.e("Error in issue frag");
		ErrorReporter.showErrorToast(getContext(), errorInfo);
	}

	@Override
	public void hideNetworkError() {
		// Closes and releases the held dialog when there is one; otherwise slides the current
		// child out of fragment_container.
		if (dialog != null)
			dismissDialog();
		else
			removeFragmentSlideOut(R.id.fragment_container);
	}

	@Override
	public void showEmptyState() {
		// Each slide-in callback first asks getFragment for an instance of its fragment class and
		// adds a new one only when none is found. This one adds a due-date picker created with a
		// false flag.
		if (getFragment(DatePickerFragment.class) == null) {
			addFragmentSlideIn(
					R.id.fragment_container,
					DatePickerFragment
							.newInstance(DatePickerFragment.DateType.DUE_DATE, false));
		}
	}

	@Override
	public void showLoadingIndicator() {
		if (getFragment(RoleFragment.class) == null) {
			// Adds the role picker.
			addFragmentSlideIn(R.id.fragment_container, new RoleFragment());
		}
	}

	@Override
	public void hideEmptyState() {
		if (getFragment(AssigneeViewPagerFragment.class) == null) {
			// Adds the assignee picker in ASSIGN_TO mode.
			addFragmentSlideIn(
					R.id.fragment_container,
					AssigneeViewPagerFragment
							.newInstance(AssigneeViewPagerFragment.AssigneePickerMode.ASSIGN_TO));
		}
	}

	@Override
	public void hideLoadingIndicator() {
		if (getFragment(PhotoGalleryFragment.class) == null) {
			// Adds the photo gallery for the current issue's id and kind, so `issue` must already
			// be set.
			addFragmentSlideIn(
					R.id.fragment_container,
					PhotoGalleryFragment
							.newInstance(issue.getId(), issue.getKind()));
		}
	}

	@Override
	public void showImagePicker(PhotoSource photoSource) {
		// Whatever the photo picker's request returns is handed straight to attachPhoto.
		getPresenter().attachPhoto(
				photoSourcePicker.requestPhoto(photoSource, getActivity())
		);
	}

	@Override
	public void showMessageResource(@StringRes int messageResId) {
		if (getFragment(NestedSingleSelectionHost.class) == null) {
			addFragmentSlideIn(R.id.fragment_container, NestedSingleSelectionHost
					.newInstance(getString(messageResId)));
		}
	}

	@Override
	public void showStatusPicker(IssueStatusBasic issueStatus) {
		// Adds the official-response screen for the given status.
		if (getFragment(OfficialResponseFragment.class) == null) {
			addFragmentSlideIn(R.id.fragment_container,
					OfficialResponseFragment.newInstance(issueStatus));
		}
	}

	@Override
	public void showCustomAttributes(CustomAttribute entity) {
	}

	@Override
	public void showTypeSelector(CustomAttribute customAttribute) {
	}

	@Override
	public void showLocationPicker(CustomAttribute customAttribute) {
	}

	@Override
	public void showAttributes(CustomAttribute customAttribute) {
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected boolean shouldShowHomeAsUp() {
		// Besides computing the result, this sets the app bar's activated state from the first
		// flag. It returns false only when both the two-panel argument and the is_two_panel_mode
		// resource are true. For example, with the argument true and the resource false, it
		// returns true.
		boolean isActionButtonShowBack = getArguments() != null
				&& getArguments().getBoolean(ARG_ISACTIONBUTTONSHOWBACK, false);
		boolean isAllowTwoPanelMode = getArguments() != null
				&& getArguments().getBoolean(ARG_ALLOW_TWO_PANEL_MODE, false);
		if (isActionButtonShowBack) {
			activateAppBar();
		} else {
			deactivateAppBar();
		}
		return !isAllowTwoPanelMode
				|| !getResources().getBoolean(R.bool.is_two_panel_mode);
	}

	/**
	 * @return the toolbar of this screen.
	 */
	@Override
	protected Toolbar getToolbar() {
		return mToolbar;
	}

	/**
	 * Marks the app bar as activated.
	 */
	public void activateAppBar() {
		mAppBarLayout.setActivated(true);
	}

	/**
	 * Clears the activated state of the app bar.
	 */
	public void deactivateAppBar() {
		mAppBarLayout.setActivated(false);
	}

	@Override
	public void showProgress() {
		// Opens the text dialog for the location description, prefilled from the issue, with a
		// count of 1000.
		showEditDialogForResource(R.string.location_details,
				issue.getAttributes().getLocationDescription(),
				this::onLocationSubmit,
				1000
		);
	}

	@Override
	public void finishScreen() {
		// Point issues get the point-number title and a count of 20; all other kinds get the title
		// label and 100.
		showEditDialogForResource(
				(issue.getKind() == IssueType.Point) ? R.string.point_number : R.string.title,
				issue.getAttributes().getTitle(),
				this::onTitleSubmit,
				(issue.getKind() == IssueType.Point) ? 20 : 100
		);
		if (issue.getKind() == IssueType.Point) {
			// The watcher attaches to whichever dialog is held. If a dialog was already showing,
			// showDialog kept it, so the watcher lands on that dialog's field.
			EditText textView = (EditText) dialog.findViewById(R.id.dialog_content);
			if (textView != null)
				textView.addTextChangedListener(new TextViewWatcher(textView) {
					@Override
					public void onTextUpdated(TextView textView, String text) {
						getPresenter().validatePoint(text);
					}
				});
		}
	}

	@Override
	public void hideKeyboard() {
		showEditDialog(R.string.azimuth,
				RobotPointController.invalidValue > -99999.0 ? String.format(Locale.US, "%.4f",
						RobotPointController.invalidValue) : "",
				this::onAzimuthSubmit);
		EditText textView = (EditText) dialog.findViewById(R.id.dialog_content);
		if (textView != null)
			textView.addTextChangedListener(new TextViewWatcher(textView) {
				@Override
				public void onTextUpdated(TextView textView, String text) {
					getPresenter().validateAzimuth(text);
				}
			});
	}

	@Override
	public void hideNewComment() {
		double distanceOffset = RobotPointController.distanceOffset;
		// The distance offset is prefilled through formatDistance unless it equals exactly
		// -99999.0. Edits are checked by validateDistance.
		showEditDialog(R.string.distance_offset,
				distanceOffset != -99999.0 ? RobotPointController.formatDistance(
						distanceOffset) : "",
				this::onDistanceOffsetSubmit);
		addDialogTextListener();
	}

	@Override
	public void onBackPressed() {
		double distanceCap = RobotPointController.distanceCap;
		// Opens the vertical-offset dialog, prefilled only when the cap is above -99999.0.
		// Hardware back presses arrive through handleBackPress, not here.
		showEditDialog(R.string.vertical_offset,
				distanceCap > -99999.0 ? RobotPointController.formatDistance(
						distanceCap) : "",
				this::onVerticalOffsetSubmit);
		addDialogTextListener();
	}

	@Override
	public void dismissScreen() {
		// Opens the response text dialog, prefilled from the issue, with a count of 1000.
		showEditDialogForResource(R.string.response,
				issue.getAttributes().getResponse(),
				this::onResponseSubmit,
				1000
		);
	}

	@Override
	public void onSaveClicked() {
		if (getFragment(RootCauseTabFragment.class) == null) {
			addFragmentSlideIn(
					R.id.fragment_container,
					new RootCauseTabFragment()
			);
		}
	}

	@Override
	public void setSaveEnabled(boolean enabled) {
		// A value of true shows the new-comment container; false removes it from the layout.
		AppUtils.setVisibleOrGone(enabled, mNewCommentContainer);
	}

	@Override
	public void clearInput() {
		// The description limit is 250 for Point issues and 1000 for all other kinds.
		showEditDialogForResource(R.string.description,
				issue.getAttributes().getDescription(),
				this::onDescriptionSubmit,
				issue.getKind() == IssueType.Point ? 250 : 1000
		);
	}

	@Override
	public void showAttachment(FileEntity entity, String urn, IssueType issueKind) {
		Timber.d("startViewerActivity: %s", entity.getName());
		int requestCode = getPresenter().getViewerRequestCode();
		// The request code comes from the presenter so the returning result can be matched.
		// Because the activity starts the viewer, the result is delivered to the activity rather
		// than to this fragment.
		getActivity().startActivityForResult(ViewerActivity
						.createIntentWithIssue(getActivity(), entity, StorageType.STORAGE, urn, issueKind),
				requestCode);
	}

	@Override
	public void showCommentsTab() {
		if (getFragment(TypeFragment.class) == null) {
			addFragmentSlideIn(
					R.id.fragment_container,
					new TypeFragment()
			);
		}
	}

	@Override
	public void showDetailsTab() {
		if (getFragment(LbsBrowserFragment.class) == null) {
			addFragmentSlideIn(
					R.id.fragment_container,
					new LbsBrowserFragment()
			);
		}
	}

	@Override
	public void showNetworkError() {
		// Removes the full-screen root fragment, such as the one showSaving adds.
		removeFullScreenRootFragment();
	}

	@Override
	public void refreshViews() {
		// Opens the notes dialog, prefilled from RobotPointController.notes, with a count of 250.
		showEditDialogForResource(R.string.notes,
				RobotPointController.notes,
				this::onNotesSubmit,
				250
		);
	}

	@Override
	public void showDeleteDialog() {
		// Accepting the confirmation saves the point through the presenter.
		RobotPointController.showConfirmDialog(getContext(),
				getString(R.string.pointused),
				this::onPointUsedConfirmed
		);
	}

	@Override
	public void setTabPosition(int position) {
		if (dialog != null) {
			// The argument is treated as a string resource and shown as the error on the open
			// dialog's wrapper. The controller's errorShown flag is set even when no dialog is
			// held.
			TextInputLayout layout = dialog.findViewById(R.id.dialog_wrapper);
			layout.setError(getString(position));
		}
		RobotPointController.errorShown = true;
	}

	@Override
	public void showDiscardChangesDialog() {
		if (getFragment(OwnerListFragment.class) == null) {
			addFragmentSlideIn(R.id.fragment_container, new OwnerListFragment());
		}
	}

	// region Listeners

	private void onPointUsedConfirmed(DialogInterface dialog, int which) {
		getPresenter().saveIssuePoint();
	}

	private void onTitleSubmit(View v) {
		// Text is forwarded even when empty; the handler only guards against a missing field.
		EditText view = (EditText) dialog.findViewById(R.id.dialog_content);
		if (view != null) {
			getPresenter().updateTitle(view.getText().toString());
		}
	}

	private void onResponseSubmit(View v) {
		// Trimmed text goes to updateLocationDescription with no emptiness check.
		EditText responseView = (EditText) dialog.findViewById(R.id.dialog_content);
		getPresenter().updateLocationDescription(
				responseView.getText().toString().trim());
	}

	private void onVerticalOffsetSubmit(View v) {
		EditText distanceView = (EditText) dialog.findViewById(R.id.dialog_content);
		// This and the next numeric handlers ignore empty input, parse it with parseLength and
		// drop any result equal to -99999.0.
		if (distanceView != null && distanceView.getText().length() > 0) {
			double offset = RobotPointController.parseLength(distanceView.getText()
					.toString());
			if (offset != -99999.0) {
				getPresenter().onOffsetVerticalChanged(offset);
			}
		}
	}

	private void onNotesSubmit(View v) {
		EditText notesView = (EditText) dialog.findViewById(R.id.dialog_content);
		if (notesView != null && notesView.getText().length() > 0) {
			// Non-empty notes text is sent untrimmed to onAzimuthChanged.
			getPresenter().onAzimuthChanged(notesView.getText().toString());
		}
	}

	private void onDistanceOffsetSubmit(View v) {
		EditText distanceOffsetView = (EditText) dialog.findViewById(R.id.dialog_content);
		if (distanceOffsetView != null && distanceOffsetView.getText().length() > 0) {
			double offset = RobotPointController.parseLength(distanceOffsetView.getText()
					.toString());
			if (offset != -99999.0) {
				getPresenter().onOffsetAzimuthChanged(offset);
			}
		}
	}

	private void onAzimuthSubmit(View v) {
		EditText azimuthView = (EditText) dialog.findViewById(R.id.dialog_content);
		if (azimuthView != null && azimuthView.getText().length() > 0) {
			double azimuth = RobotPointController.parseLength(azimuthView.getText().toString());
			if (azimuth != -99999.0) {
				// A parsed azimuth entry is passed to onOffsetDistanceChanged.
				getPresenter().onOffsetDistanceChanged(azimuth);
			}
		}
	}

	private void onLocationSubmit(View v) {
		EditText descView = (EditText) dialog.findViewById(R.id.dialog_content);
		// The emptiness check runs before trimming. As a result, input of "  " passes the check
		// and updateDescription receives an empty string.
		if (descView != null && descView.getText().length() > 0) {
			getPresenter().updateDescription(descView.getText().toString().trim());
		}
	}

	private void onDescriptionSubmit(View v) {
		EditText descView = (EditText) dialog.findViewById(R.id.dialog_content);
		if (descView != null && descView.getText().length() > 0) {
			// Non-empty text is sent untrimmed to updateAssignee.
			getPresenter().updateAssignee(descView.getText().toString());
		}
	}

	// endregion

	// region Util

	protected String formatTitle(T entity) {
		// Subclasses may override this; by default the collapsing title is the issue identifier
		// text.
		return IssueTextHelper.getIssueIdentifierText(entity, getResources());
	}

	protected void showEditDialogForResource(@StringRes int resId,
			String content,
			View.OnClickListener onSuccessListener,
			int count) {
		// Resolves the title string, then opens a plain text dialog.
		String title = getContext().getString(resId);
		showDialog(title, content, onSuccessListener, count, false);
	}

	protected void showDialog(String title,
			String content,
			View.OnClickListener onSuccessListener,
			int count,
			boolean isNumber) {

		// A new dialog is built only when none is showing. While `dialog` is showing, later calls
		// show nothing. A held dialog that was already closed is released first.
		if (dialog != null && !dialog.isShowing()) {
			dismissDialog();
		}
		if (dialog == null) {
			// Text dialogs pass the count and a true flag. Numeric dialogs use signed decimal
			// input and take their maximum length and digits after the separator from integer
			// resources.
			if (!isNumber) {
				dialog = DialogUtils.createInputDialog(
						getActivity(),
						title,
						content,
						R.layout.dialog_edittext,
						R.id.dialog_wrapper,
						R.id.dialog_content,
						true,
						count);
			} else {
				dialog = DialogUtils.createInputDialogWithLengthRange(
						getActivity(),
						title,
						content,
						R.layout.dialog_edittext,
						R.id.dialog_wrapper,
						R.id.dialog_content,
						false,
						count, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
								| InputType.TYPE_NUMBER_FLAG_SIGNED,
						getContext().getResources()
								.getInteger(R.integer.custom_attribute_numeric_max_length),
						getContext().getResources()
								.getInteger(R.integer.custom_attribute_numeric_max_digits_after_decimal_separator));
			}

			// The negative button goes to onDialogDismissed; the positive button runs the caller's
			// submit listener.
			DialogUtils.showDialogWithButtonListeners(
					dialog,
					onSuccessListener,
					this::onDialogDismissed
			);
		}
	}

	private void showEditDialog(int resId,
			String content,
			View.OnClickListener onSuccessListener) {
		// This follows the same single-dialog rule as `showDialog`: a call is ignored while
		// `dialog` is still showing.
		if (dialog != null && !dialog.isShowing()) {
			dismissDialog();
		}
		if (dialog == null) {
			// Unlike showDialog, this passes the title resource directly and no length count, and
			// its cancel path is onDialogCanceled.
			dialog = DialogUtils.showInputDialog(
					getActivity(),
					resId,
					content,
					R.layout.dialog_edittext,
					R.id.dialog_wrapper,
					R.id.dialog_content
			);

			DialogUtils.showDialogWithButtonListeners(
					dialog,
					onSuccessListener,
					this::onDialogCanceled
			);
		}
	}

	private void onDialogDismissed(View v) {
		// Both dialog cancel paths end in clearAssignee on the presenter.
		getPresenter().clearAssignee();
	}

	private void onDialogCanceled(View v) {
		getPresenter().clearAssignee();
	}

	private void addDialogTextListener() {
		// Must run after a dialog has been opened, because it reads the field straight from
		// `dialog`. Each edit goes to validateDistance.
		EditText textView = (EditText) dialog.findViewById(R.id.dialog_content);
		if (textView != null)
			textView.addTextChangedListener(new TextViewWatcher(textView) {
				@Override
				public void onTextUpdated(TextView textView, String text) {
					getPresenter().validateDistance(text);
				}
			});
	}

	private void dismissDialog() {
		// The field is cleared whether or not the dialog is still showing, so a dialog that was
		// closed some other way no longer blocks new dialogs.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	@Override
	public boolean handleBackPress(boolean isInstant) {
		// Children in fragment_container get the press first, then the presenter. The keyboard is
		// hidden only when neither consumes the press, and a false result leaves the press to the
		// host.
		boolean isHandled = AppUtils.handleChildFragmentById(this,
				R.id.fragment_container, isInstant);

		if (!isHandled) {
			isHandled = getPresenter().handleBackPress(isInstant);
		}

		if (!isHandled) {
			ViewUtils.hideKeyboardFromFragment(this);
		}

		return isHandled;
	}

	// endregion
}
