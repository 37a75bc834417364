/*
 * Dropdown view showing the two weather settings rows, each with its row title and the label of
 * the unit currently chosen. It gets its presenter by injection in the constructor, attaches it
 * when added to a window and detaches it when removed. Each time the presenter pushes options, the
 * view builds a new adapter. Row choices and popup openings are forwarded to the presenter.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

/**
 * A compound view for choosing the weather measurement units to be used in the app
 */

public class WeatherSettingsSpinner extends ComponentView<SettingsOption>
        implements WeatherSettingsView {

    WeatherSettingsPresenter presenter;

    public WeatherSettingsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs in the constructor so that presenter is set before onAttachedToWindow uses it.
        inject();
    }

    private void inject() {
        this.getActivityComponent().injectWeatherSettingsSpinner(this);
    }

    private void onItemSelected(SettingsOption option) {
        presenter.onOptionSelected(option.getType());
    }

    private void styleTitle() {
        AppUtils.setGone(mTitle);
    }

    @Override
    public void showOptions(List<SettingsOption> options) {
        // The binder sets the row title from the type's string resource and the description from
        // the unit label. It ignores the selected flag.
        CustomSpinnerAdapter<SettingsOption> adapter = new CustomSpinnerAdapter<>(R.layout.settings_dropdown_item, (view, item, selected) -> {
            TextView text1 = (TextView) view.findViewById(android.R.id.text1);
            TextView description = (TextView) view.findViewById(R.id.description);

            text1.setText(item.getType().getLabelResId());
            description.setText(item.getText());
        });
        adapter.addAll(options);

        // Selections go to onItemSelected, which passes only the option's type on to the
        // presenter.
        setOnItemSelectedListener(this::onItemSelected);
        setAdapter(adapter);
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        styleTitle();
    }

    @Override
    protected Drawable getDropDownListBackground() {
        // The cast requires dropdown_background to be a gradient (shape) drawable, whose fill is
        // then set to white.
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.dropdown_background);

        background.setColor(ContextCompat.getColor(getContext(), R.color.white));
        return background;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
        // The presenter subscribes to settings here, so options arrive only while the view is on a
        // window.
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching the presenter before the super call ends the settings subscription as the view
        // leaves its window.
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void setupPopup() {
        // Reports the popup as shown, then sets width, offsets and right gravity from dimension
        // resources before the base setup runs. The int casts truncate each dimension to whole
        // pixels.
        presenter.onPopupShown();
        mPopup.setContentWidth((int) getResources().getDimension(R.dimen.weather_settings_spinner_width));
        mPopup.setHorizontalOffset((int) getResources().getDimension(R.dimen.weather_settings_spinner_horizontal_offset));
        mPopup.setVerticalOffset((int) getResources().getDimension(R.dimen.weather_settings_spinner_vertical_offset));
        mPopup.setDropDownGravity(Gravity.RIGHT);
        super.setupPopup();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
