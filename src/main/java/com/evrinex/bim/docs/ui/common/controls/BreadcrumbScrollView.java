/*
 * Shows a horizontal trail of breadcrumb buttons, one per Crumb in the crumbs list, and rebuilds
 * every button after each addCrumb. Adding a crumb whose id is already in the trail cuts the trail
 * back to that crumb instead of appending, so going back to an earlier level drops the deeper
 * ones. Each button carries its Crumb as a tag, and a tap passes that crumb's id and title to the
 * listener set through setBreadcrumbItemClickListener. After each layout pass the view scrolls
 * fully right so the newest crumb is in view.
 */
package com.evrinex.bim.docs.ui.common.controls;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BreadcrumbScrollView extends HorizontalScrollView {

    /**
     * Ordered from first to last crumb; ids stay unique because addCrumb truncates on a repeated
     * id instead of adding it, and truncateTo may replace this with a subList view of the old
     * list.
     */
    private List<Crumb> crumbs = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Text for the level-0 crumb in place of its title; while null, the root button's text is left
     * unset.
     */
    private String rootName = null;
    private OnBreadcrumbItemClickListener breadcrumbListener;

    public BreadcrumbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public interface OnBreadcrumbItemClickListener {
        void onBreadcrumbItemClick(String breadcrumbId, String breadcrumbName);
    }

    // Click handler for the items
    OnClickListener itemClickHandler = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set; the tag read here is the Crumb stored by
            // createCrumbView.
            if (breadcrumbListener != null) {
                Crumb crumb = (Crumb) v.getTag();
                breadcrumbListener.onBreadcrumbItemClick(crumb.id, crumb.title);
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This runs on every layout pass, including those after rebuildCrumbs, so the last crumb
        // is brought into view each time the trail changes.
        super.onLayout(changed, l, t, r, b);
        // move scroll position to right
        fullScroll(View.FOCUS_RIGHT);
    }

    public void setBreadcrumbItemClickListener(OnBreadcrumbItemClickListener listener) {
        this.breadcrumbListener = listener;
    }

    public void setBreadcrumbRootItemName(String name) {
        this.rootName = name;
    }

    public void addCrumb(String breadcrumbId, String breadcrumbTitle, int level) {
        Crumb c = new Crumb(breadcrumbId, breadcrumbTitle, level);
        // Example: with trail A,B,C, adding B cuts it to A,B and appends nothing; adding D gives
        // A,B,C,D. The views are rebuilt in both cases.
        if (truncateTo(c)) {
            crumbs.add(c);
        }
        rebuildCrumbs();
    }

    /**
     * Only the model is emptied; the buttons already shown stay on screen until the next addCrumb
     * rebuilds them.
     */
    public void clearCrumbs() {
        crumbs.clear();
    }

    private void addCrumbView(Crumb crumb) {
        LinearLayout l = (LinearLayout) findViewById(R.id.breadcrumb_scroll_view_inner_layout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        l.addView(createCrumbView(crumb), lp);
    }

    private void clearCrumbViews() {
        LinearLayout l = (LinearLayout) findViewById(R.id.breadcrumb_scroll_view_inner_layout);
        l.removeAllViews();
    }

    private void rebuildCrumbs() {
        clearCrumbViews();
        for (int i = 0; i < crumbs.size(); i++) {
            addCrumbView(crumbs.get(i));
        }
    }

    private boolean containsCrumb(Crumb crumb) {
        for (int i = 0; i < crumbs.size(); i++) {
            if (Objects.equals(crumb.id, (crumbs.get(i)).id)) return true;
        }
        return false;
    }

    private boolean truncateTo(Crumb crumb) {
        if (containsCrumb(crumb)) {
            // indexOfCrumb is at least 0 here because containsCrumb just matched, and the +1 end
            // keeps the matched crumb itself as the new last crumb.
            crumbs = subCrumbs(0, indexOfCrumb(crumb) + 1);
            return false;
        } else {
            return true;
        }
    }

    private int indexOfCrumb(Crumb crumb) {
        for (int i = 0; i < crumbs.size(); i++) {
            if (Objects.equals(crumb.id, (crumbs.get(i)).id)) return i;
        }
        return -1;
    }

    private List<Crumb> subCrumbs(int start, int end) {
        return crumbs.subList(start, end);
    }

    private void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    private LinearLayout createCrumbView(Crumb crumb) {
        // Inflate
        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.breadcrumb_item, null);

        // First and last are found by id, which is unique in the trail; crumbs is not empty here
        // because each view is built from one of its entries. Only the first crumb hides its
        // leading icon.
        boolean first = Objects.equals(crumb.id, crumbs.get(0).id);
        boolean last = Objects.equals(crumb.id, crumbs.get(crumbs.size() - 1).id);
        boolean isRoot = crumb.level == 0;
        if (first) l.findViewById(R.id.breadcrumb_item_icon).setVisibility(View.GONE);

        Button b = (Button) l.findViewById(R.id.breadcrumb_item_button);
        // Level-0 crumbs show rootName rather than their own title, whatever their position in the
        // trail.
        if (!isRoot) {
            b.setText(crumb.title);
        } else if (rootName != null) {
            b.setText(rootName);
        }

        int style = last ? R.style.model_browser_breadcrumb_last_style : R.style.model_browser_breadcrumb_regular_style;
        // Below API 23 the Context-taking setTextAppearance is used, since the single-argument
        // form exists only from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            b.setTextAppearance(getContext(), style);
        } else {
            b.setTextAppearance(style);
        }
        b.setOnClickListener(itemClickHandler);
        b.setTag(crumb);

        return l;
    }

    /**
     * Immutable entry; this view compares crumbs only by id, with Objects.equals, so two null ids
     * count as the same crumb.
     */
    private class Crumb {
        public Crumb(String breadcrumbId, String breadcrumbTitle, int level) {
            this.id = breadcrumbId;
            this.title = breadcrumbTitle;
            this.level = level;
        }

        private final String id;
        private final String title;
        private final int level;
    }
}
