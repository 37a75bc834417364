/*
 * Flattens a model part's categories into one list of typed rows for a RecyclerView. setProperties
 * stores the title, rebuilds the rows and refreshes the whole list. Each row's type then picks
 * both the layout inflated in onCreateViewHolder and the way onBindViewHolder fills it in.
 * Separator rows carry no text and are never bound.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPartCategory;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class ModelPartsPropertiesListAdapter
    extends RecyclerView.Adapter<ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder> {

  /**
   * Read by buildRows, so setProperties must assign it before rebuilding the rows.
   */
  private String title;

  /**
   * One list entry: type is a PropertyType constant, name holds the title, category or property
   * name, and value is filled only for property rows.
   */
  private static class PropertyRow {

    private int type;
    private String name;
    private String value;

    public PropertyRow(int type) {
      this(type, null);
    }

    public PropertyRow(int type, String name) {
      this(type, name, null);
    }

    public PropertyRow(int type, String name, String value) {
      this.type = type;
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public int getType() {
      return type;
    }

    public String getValue() {
      return value;
    }
  }

  private List<PropertyRow> rows = new ArrayList<>();

  @Override
  public int getItemCount() {
    return rows.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The row type doubles as the RecyclerView view type, so holders are reused only between rows
    // that share a layout.
    return rows.get(position).getType();
  }

  @Override
  public ModelPartPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    int layout;
    switch (viewType) {
      case PropertyType.PROPERTY:
        layout = R.layout.model_parts_properties_property_item;
        break;
      case PropertyType.GROUP:
        layout = R.layout.model_parts_properties_category_item;
        break;
      // Separator rows, and any type without its own case, get the line separator layout.
      default:
        layout = R.layout.model_parts_properties_property_line_separator;
    }
    return new ModelPartPropertyViewHolder(inflater.inflate(layout, parent, false));
  }

  @Override
  public void onBindViewHolder(ModelPartPropertyViewHolder holder, int position) {
    PropertyRow row = rows.get(position);
    switch (row.getType()) {
      case PropertyType.PROPERTY:
        this.bindProperty(holder, row);
        break;
      case PropertyType.GROUP:
        this.bindCategory(holder, row);
        break;
      default:
        break;
    }
  }

  private void bindCategory(ModelPartPropertyViewHolder holder, PropertyRow row) {
    String category = row.getName();
    holder.mCategoryName.setText(category);
  }

  /**
   * Binds property to the list
   */
  private void bindProperty(ModelPartPropertyViewHolder holder, PropertyRow row) {
    String propertyName = row.getName();
    String propertyValue = row.getValue();
    // The title row is built with a null value, so it shows only its name and its value view is
    // gone. A property whose value is "" keeps the value view visible but blank.
    if (propertyName != null) {
      holder.mPropertyName.setText(propertyName);
      //Bind the property value, if present
      AppUtils.setVisibleOrGone(propertyValue != null, holder.mPropertyValue);
      holder.mPropertyValue.setText(AppUtils.isNullOrEmpty(propertyValue) ? "" : propertyValue);
    }
  }

  /**
   * Sets properties to be displayed in the list
   *
   */
  public void setProperties(String title, List<ModelPartCategory> categories) {
    this.title = title;
    buildRows(categories);
    this.notifyDataSetChanged();
  }

  private void buildRows(List<ModelPartCategory> categories) {
    rows.clear();
    // Example: title "Wall" with categories Dimensions {Length, Width} and Other {Id} gives eight
    // rows: Wall, separator, Dimensions header, Length, Width, separator, Id, separator.
    rows.add(new PropertyRow(PropertyType.PROPERTY, title));
    rows.add(new PropertyRow(PropertyType.SEPARATOR));
    for (ModelPartCategory category : categories) {
      // A category named exactly "Other" gets no header row; its properties follow the previous
      // separator directly.
      if (!"Other".equals(category.getName())) {
        rows.add(new PropertyRow(PropertyType.GROUP, category.getName()));
      }
      // Properties appear in the map's key iteration order, and each value is fetched again by its
      // key.
      for (String name : category.getProperties().keySet()) {
        rows.add(new PropertyRow(PropertyType.PROPERTY, name, category.getProperties().get(name)));
      }
      rows.add(new PropertyRow(PropertyType.SEPARATOR));
    }
  }

  static class ModelPartPropertyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Nullable because only the layout matching the row type holds each of these views, so the
     * other two fields stay null.
     */
    @Nullable @BindView(R.id.property_name) TextView mPropertyName;
    @Nullable @BindView(R.id.property_value) TextView mPropertyValue;
    @Nullable @BindView(R.id.category_name) TextView mCategoryName;

    public ModelPartPropertyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  // Defines the types of the property list items
  interface PropertyType {

    int SEPARATOR = 2;
    int GROUP = 0;
    int PROPERTY = 1;
  }
}
