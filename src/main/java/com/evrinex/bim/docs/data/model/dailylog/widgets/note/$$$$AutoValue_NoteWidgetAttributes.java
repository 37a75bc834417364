/*
 * Holds the three note attribute values and gives them value semantics: equality and hashing over
 * index, title and content, a readable toString, and a Builder that copies an instance so a field
 * can change before a new instance is built. Subclasses in this package add cursor reading,
 * database values and JSON handling on top of these fields.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import androidx.annotation.Nullable;

/**
 * AutoValue: com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes
 */
abstract class $$$$AutoValue_NoteWidgetAttributes extends NoteWidgetAttributes {

  private final int index;

  private final @Nullable String title;

  private final @Nullable String content;

  $$$$AutoValue_NoteWidgetAttributes(
      int index,
      @Nullable String title,
      @Nullable String content) {
    this.index = index;
    this.title = title;
    this.content = content;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  @Nullable
  @Deprecated
  public String getTitle() {
    return title;
  }

  @Override
  @Nullable
  public String getContent() {
    return content;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NoteWidgetAttributes counts, not only this class, and the other side's fields are read
    // through its getters; two null titles or two null contents compare equal.
    if (o instanceof NoteWidgetAttributes) {
      NoteWidgetAttributes that = (NoteWidgetAttributes) o;
      return (this.index == that.getIndex())
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.content == null) ? (that.getContent() == null) : this.content.equals(that.getContent()));
    }
    return false;
  }

  @Override
  public NoteWidgetAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so for index 2 the first
    // step gives 1000003 ^ 2 = 1000001, and a null string adds 0.
    h$ *= 1000003;
    h$ ^= this.index;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (content == null) ? 0 : this.content.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "NoteWidgetAttributes{"
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "content=" + content
        + "}";
  }

  static final class Builder extends NoteWidgetAttributes.Builder {
    /**
     * Boxed so that null can mean the index was never set, which build rejects.
     */
    private Integer index;
    private String title;
    private String content;
    Builder() {
    }
    private Builder(NoteWidgetAttributes source) {
      index = source.getIndex();
      title = source.getTitle();
      content = source.getContent();
    }
    @Override
    public NoteWidgetAttributes build() {
      String missing = "";
      if (index == null) {
        missing += " index";
      }
      // Missing names are collected with a leading space, so an unset index gives "Missing
      // required properties: index".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NoteWidgetAttributes(
          index,
          title,
          content);
    }
    @Override
    public NoteWidgetAttributes.Builder setContent(@Nullable String content) {
      this.content = content;
      return this;
    }
  }

}
