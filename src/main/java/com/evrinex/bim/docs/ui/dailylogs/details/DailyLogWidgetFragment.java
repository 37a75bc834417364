/*
 * Hosts one daily log widget screen inside a child container. The presenter is injected in
 * onCreate and attached once the view is bound. It reads the widget type and calls showWidget,
 * which adds the matching weather, labor or note fragment. That fragment receives the back-button
 * flag from this fragment's arguments. Back presses go to the child fragment in the container. The
 * presenter is detached when the view is destroyed.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * Fragment that displays the UI of the selected daily log widget.
 */
public class DailyLogWidgetFragment extends ToolbarContainerFragment implements DailyLogWidgetView, BackPressHandler {

	/**
	 * Package-private so that DailyLogWidgetInjector can set it. It must be set before
	 * onCreateView, which uses it.
	 */
	DailyLogWidgetPresenter presenter;
	@BindView(R.id.daily_log_widget_card_view) View mCardView;

	public static DailyLogWidgetFragment newInstance(boolean isActionButtonShowBack) {
		DailyLogWidgetFragment fragment = new DailyLogWidgetFragment();

		Bundle args = new Bundle();
		// Kept in the arguments so the flag survives fragment re-creation and can be read later in
		// showWidget.
		args.putBoolean("isActionButtonShowBack", isActionButtonShowBack);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public boolean handleBackPress(boolean fromToolbar) {
		// Delegates to the child fragment in widget_details_container and returns its result.
		return AppUtils.handleChildFragmentById(DailyLogWidgetFragment.this,
				R.id.widget_details_container,
				fromToolbar);
	}

	@Override public void showWidget(DailyLogWidgetType type) {
		boolean isActionButtonShowBack = getArguments().getBoolean("isActionButtonShowBack");
		switch (type) {
			case WEATHER:
				// Adds a widget fragment only when none of that class is present, so repeated
				// calls do not stack duplicates in the container.
				if (getFragment(WeatherWidgetFragment.class) == null) {
					addFragmentToContainer(R.id.widget_details_container,
							WeatherWidgetFragment.newInstance(isActionButtonShowBack));
				}
				break;
			case LABOR:
				if (getFragment(LaborWidgetFragment.class) == null) {
					addFragmentToContainer(R.id.widget_details_container,
							LaborWidgetFragment.newInstance(isActionButtonShowBack));
				}
				break;
			case NOTE:
				if (getFragment(NoteWidgetFragment.class) == null) {
					addFragmentToContainer(R.id.widget_details_container,
							NoteWidgetFragment.newInstance(isActionButtonShowBack));
				}
				break;
			default:
				// Types other than weather, labor and note show nothing and are only logged.
				Timber.e("Not UI implementation for widget type %s", type);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens here so that the presenter exists before onCreateView uses it.
		getActivityComponent().injectDailyLogWidgetFragment(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.daily_log_widget_details, container, false);
		ButterKnife.bind(this, rootView);

		// The empty listener makes the card clickable, so taps on it are consumed and do not reach
		// the views behind it.
		mCardView.setOnClickListener(view -> {
			// Consumes clicks on the card
		});

		// Attaching also starts the presenter's read of the widget type, so the views must be
		// bound first.
		presenter.attachWidgetView(DailyLogWidgetFragment.this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The presenter is detached before super, so it stops calling into the view before the
		// view is torn down.
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	public void showError(ErrorInfo errorInfo) {
		ErrorReporter.showErrorToast(getContext(), errorInfo);
	}
}
