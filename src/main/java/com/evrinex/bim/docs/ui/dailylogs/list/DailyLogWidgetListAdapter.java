package com.evrinex.bim.docs.ui.dailylogs.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidget;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.UnitConverter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * The adapter of daily log widgets.
 */
public class DailyLogWidgetListAdapter extends RecyclerView.Adapter<DailyLogWidgetListAdapter.WidgetViewHolder> {

  /**
   * The listener for widget clicks.
   */
  public interface WidgetClickListener {

    /**
     * Called whenever widget is clicked.
     *
     * @param entity the widget entity.
     */
    void onWidgetClick(BaseDailyLogWidgetEntity entity);
  }

  /**
   * The listener.
   */
  private final WidgetClickListener listener;
  /**
   * The current items.
   */
  private List<WidgetComparable> items;
  /**
   * The assignee manager.
   */
  AssigneeManager dataSource;
  /**
   * The application preferences.
   */
  AppSettingsStore preferences;
  /**
   * Whether daily log is currently synchronizing. Affects displaying icons of "not synced" widget.
   */
  private boolean syncing;
  /**
   * The ID of currently selected item.
   */
  private String selectedId = null;

  /**
   * Whether the view is read-only.
   */
  protected boolean readOnly = false;

  /**
   * Instantiates the adapter.
   *
   * @param listener The listener for widget click listener
   */
  public DailyLogWidgetListAdapter(WidgetClickListener listener) {
    // Starts empty so getItemCount and the first diff in updateItems work before any data arrives.
    this.listener = listener;
    this.items = new ArrayList<>();
  }

  /**
   * Binds the data of note widget. Sub-method of {@link #onBindViewHolder(WidgetViewHolder, int)}.
   *
   * @param holder The view holder.
   * @param note   The note widget to bind.
   */
  private void bindNoteWidget(NoteWidgetViewHolder holder, NoteWidgetEntity note) {
    holder.content.setText(note.getAttributes().getContent());
  }

  /**
   * Binds the data of weather widget. Sub-method of {@link #onBindViewHolder(WidgetViewHolder,
   * int)}.
   *
   * @param weatherViewHolder the view holder
   * @param weather           the weather
   */
  private void bindWeatherWidget(WeatherWidgetViewHolder weatherViewHolder, WeatherWidgetEntity
      weather) {
    weatherViewHolder.description.setText(weather.getAttributes().getDescription());
    weatherViewHolder.location.setText(weather.getAttributes().getLocation());
    bindTemperatures(weatherViewHolder, weather);
  }

  /**
   * Binds the temperatures, taking the unit preference into account.
   *
   * @param holder  the view holder
   * @param weather the weather
   */
  private void bindTemperatures(WeatherWidgetViewHolder holder, WeatherWidgetEntity weather) {
    // The weather data is read as Fahrenheit and converted only for the Celsius preference. For
    // example, 212 becomes 100 and 32 becomes 0.
    Context context =
        holder.itemView.getContext();
    TemperatureUnit unit =
        TemperatureUnit.fromCode(preferences.getTemperatureUnits());
    Double high = weather.getAttributes().getHighestTemperature();
    Double low = weather.getAttributes().getLowestTemperature();

    // A unit with no matching case leaves the values and unit labels untouched.
    switch (unit) {
      case FAHRENHEIT:
        holder.temperatureHighUnit.setText(R.string.fahrenheit_abbr);
        holder.temperatureLowUnit.setText(R.string.fahrenheit_abbr);
        break;
      case CELSIUS:
        high = UnitConverter.fahrenheitToCelsius(high);
        low = UnitConverter.fahrenheitToCelsius(low);
        holder.temperatureHighUnit.setText(R.string.celsius_abbr);
        holder.temperatureLowUnit.setText(R.string.celsius_abbr);
        break;
    }
    // The null check is on the entity's own value, not on the converted local, so a missing
    // reading shows "-" and Math.round is never reached with a null.
    holder.temperatureHigh.setText(context.getString(R.string.num_degree, weather.getAttributes()
        .getHighestTemperature() != null ? Math.round(high) : "-"));
    holder.temperatureLow.setText(context.getString(R.string.num_degree, weather.getAttributes()
        .getLowestTemperature() != null ? Math.round(low) : "-"));
  }

  /**
   * Refreshes the UI of the widget with the given id.
   *
   * @param id The id of the widget.
   * @return Position of the refreshed item. -1, if no such item.
   */
  private int refreshItemById(String id) {
    // Only the first item with a matching id is refreshed. The id passed in must not be null,
    // since equals is called on it.
    for (int i = 0; i < items.size(); i++) {
      if (id.equals(items.get(i).getEntity().getId())) {
        notifyItemChanged(i);
        return i;
      }
    }
    return -1;
  }

  /**
   * Invoked when widget is clicked.
   *
   * @param widget the widget.
   * @param view   the view.
   */
  private void onItemClick(BaseDailyLogWidgetEntity widget, View view) {
    // The view argument is not used. Only the entity reaches the listener.
    listener.onWidgetClick(widget);
  }

  /**
   * Binds the data of labor widget. Sub-method of {@link #onBindViewHolder(WidgetViewHolder,
   * int)}.
   *
   * @param laborViewHolder The view holder.
   * @param widget          The labor widget to bind.
   */
  private void bindLaborWidget(LaborWidgetViewHolder laborViewHolder, LaborWidget widget) {
    Context context = laborViewHolder.itemView.getContext();
    // The plural form of the label follows the company count, so one company and several companies
    // get different wording.
    int company_title_id = R.plurals.labor_company_title;
    int plural_count = widget.getCompaniesCount();
    CharSequence company_title = context.getResources().getQuantityText(company_title_id, plural_count);
    laborViewHolder.companyTitle.setText(company_title);
    laborViewHolder.companiesCount.setText(String.valueOf(plural_count));
    laborViewHolder.workersCount.setText(String.valueOf(widget.getWorkersCount()));
    laborViewHolder.hoursCount.setText(String.valueOf(widget.getHoursCount()));
    laborViewHolder.bindItems(widget.getItems());
    // The empty-state message appears only when the full item list is empty, not when items exist
    // beyond the three that are drawn.
    AppUtils.setVisibleOrGone(widget.getItems().isEmpty(), laborViewHolder.noLaborMessage);
  }

  @Override
  public void onBindViewHolder(WidgetViewHolder holder, int position) {
    WidgetComparable item = items.get(position);
    BaseDailyLogWidgetEntity entity = item.getEntity();

    // A raised elevation marks the selected card. A null id counts as not selected, as in the
    // selection further down.
    holder.cardView.setElevation(entity.getId() != null && entity.getId().equals(selectedId) ? 12F : 4F);
    holder.title.setText(entity.getWidgetType().getTitleResId());
    // Display "Not synced" icon only when currently syncing.
    AppUtils.setVisibleOrGone(entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR
        || entity.getDefaultSyncStatus() == SyncStatus.NOT_SYNCED && syncing, holder
        .iconSyncStatus);
    // The activated state tells a sync error apart from a plain not-synced state on the same icon.
    holder.iconSyncStatus.setActivated(entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR);
    DailyLogWidgetType type = item.getType();
    // The casts depend on getItemViewType and onCreateViewHolder mapping the same type to the same
    // holder class. The labor case casts the item itself, not its entity.
    switch (type) {
      case WEATHER:
        bindWeatherWidget((WeatherWidgetViewHolder) holder, (WeatherWidgetEntity) entity);
        break;
      case LABOR:
        bindLaborWidget((LaborWidgetViewHolder) holder, (LaborWidget) item);
        break;
      case NOTE:
        bindNoteWidget((NoteWidgetViewHolder) holder, (NoteWidgetEntity) entity);
        break;
      default:
    }

    // The listener is set again on every bind, because recycled views would otherwise keep an
    // older entity.
    holder.itemView.setOnClickListener(v -> onItemClick(entity, v));

    String id = entity.getId();
    holder.itemView.setSelected(id != null && id.equals(selectedId));
  }

  @Override
  public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;
    // An unknown view type yields null. RecyclerView does not accept a null holder.
    DailyLogWidgetType viewInfo = DailyLogWidgetType.fromViewType(viewType);
    if (viewInfo == null) {
      return null;
    }
    switch (viewInfo) {
      case WEATHER:
        view = inflater.inflate(R.layout.daily_logs_weather_widget_item, parent, false);
        return new WeatherWidgetViewHolder(view);
      case LABOR:
        view = inflater.inflate(R.layout.daily_logs_labor_widget_item, parent, false);
        return new LaborWidgetViewHolder(view);
      case NOTE:
        view = inflater.inflate(R.layout.daily_logs_note_widget_item, parent, false);
        return new NoteWidgetViewHolder(view);
      default:
        Timber.e("Unimplemented View for view type %s", viewInfo);
    }
    return null;
  }

  /**
   * Updates the entries of the adapter.
   *
   * @param widgets    The updated list of widgets.
   * @param isSyncing  Whether the daily log is currently syncing.
   * @param isReadOnly Whether the daily log is in read-only mode.
   */
  public void updateItems(List<WidgetComparable> widgets, boolean isSyncing, boolean isReadOnly) {
    // The flag must be set before the diff so rows rebound by the diff use the new read-only
    // state.
    this.readOnly = isReadOnly;
    ListDiffer.applyDiffToAdapter(items, widgets, this);
    // A change in syncing alters the icon rule for every row, so all rows are rebound and not just
    // the diffed ones.
    if (isSyncing != syncing) {
      syncing = isSyncing;
      notifyDataSetChanged();
    }
  }

  /**
   * Clears selection, if any.
   */
  public void clearSelection() {
    if (selectedId != null) {
      // The id is saved before it is cleared, so the old row rebinds as unselected.
      String cachedSelectedId = selectedId;
      selectedId = null;
      refreshItemById(cachedSelectedId);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType().getViewType();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The data source and preferences are injected only here. Binding before attachment would find
    // them unset. The context must be a TopFragmentActivity.
    super.onAttachedToRecyclerView(recyclerView);
    ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().injectDailyLogWidgetListAdapter(this);
  }

  /**
   * Selects the item with specific ID.
   *
   * @param id The ID of item to select.
   * @return Position of selected item.
   */
  public int selectItem(String id) {
    // The previous row is cleared first so only one item is ever drawn as selected.
    clearSelection();
    selectedId = id;
    // Returns -1 when the id is not in the list, yet the id stays recorded as selected.
    return refreshItemById(id);
  }

  /**
   * The view holder.
   */
  abstract class WidgetViewHolder extends RecyclerView.ViewHolder {
    /**
     * The card view.
     */
    @BindView(R.id.card_view)
    View cardView;
    /**
     * The title view.
     */
    @BindView(butterknife.R.id.title)
    TextView title;

    /**
     * The sync status icon.
     */
    @BindView(R.id.icon_sync_status)
    public View iconSyncStatus;

    /**
     * The base class does not bind views itself. Each subclass calls ButterKnife.bind after super.
     */
    public WidgetViewHolder(View itemView) {
      super(itemView);
    }

  }

  /**
   * The view holder for weather widgets.
   */
  class WeatherWidgetViewHolder extends WidgetViewHolder {

    /**
     * The description
     */
    @BindView(R.id.description)
    TextView description;
    /**
     * The temperature high
     */
    @BindView(R.id.temperature_high)
    TextView temperatureHigh;
    /**
     * The temperature low
     */
    @BindView(R.id.temperature_low)
    TextView temperatureLow;
    /**
     * The unit for high temp
     */
    @BindView(R.id.temperature_high_unit)
    TextView temperatureHighUnit;
    /**
     * The unit for low temp
     */
    @BindView(R.id.temperature_low_unit)
    TextView temperatureLowUnit;
    /**
     * The location to which weather data was associated
     */
    @BindView(R.id.location)
    TextView location;

    public WeatherWidgetViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * The view holder for note widgets.
   */
  class NoteWidgetViewHolder extends WidgetViewHolder {

    /**
     * The textual content of the note.
     */
    @BindView(androidx.preference.R.id.content)
    TextView content;

    public NoteWidgetViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * The view holder for labor widgets.
   */
  class LaborWidgetViewHolder extends WidgetViewHolder {
    /**
     * The company label
     */
    @BindView(R.id.company_title)
    TextView companyTitle;
    /**
     * The companies count
     */
    @BindView(R.id.companies_count)
    TextView companiesCount;
    /**
     * The workers count
     */
    @BindView(R.id.workers_count)
    TextView workersCount;
    /**
     * The hours count
     */
    @BindView(R.id.hours_count)
    TextView hoursCount;
    /**
     * The items container
     */
    @BindView(R.id.items_container)
    LinearLayout itemsContainer;
    /**
     * The message when there is no labor entries
     */
    @BindView(R.id.no_labor_message)
    View noLaborMessage;

    public LaborWidgetViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * Binds the list of labor items. At max 3 items are processed.
     */
    public void bindItems(List<LaborWidgetItemEntity> items) {
      // Shows at most three entries. For example, 5 items draw rows 0 to 2.
      final int maxItemsCount = 3;
      // Old rows are removed first because a recycled holder still has the rows of its previous
      // widget.
      itemsContainer.removeAllViews();

      LayoutInflater inflater = LayoutInflater.from(itemsContainer.getContext());

      for (int i = 0; i < items.size() && i < maxItemsCount; i++) {
        LaborWidgetItemEntity item = items.get(i);
        LaborWidgetItemListAdapter.LaborItemViewHolder itemViewHolder =
            new LaborWidgetItemListAdapter.LaborItemViewHolder(inflater.inflate(R.layout
                .daily_logs_labor_widget_item_item, itemsContainer, false));
        // Each row uses the adapter's current readOnly flag and injected data source at bind time.
        LaborWidgetItemListAdapter.bindItem(itemViewHolder, item, readOnly, dataSource);
        itemsContainer.addView(itemViewHolder.itemView);
      }
    }
  }
}
