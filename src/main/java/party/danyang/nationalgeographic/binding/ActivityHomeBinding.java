/*
 * Wraps the home screen's views in a six-slot array and exposes app bar, toolbar layout, toolbar,
 * swipe refresher and recycler for direct use; with no layout variables, b() only clears the
 * pending flags.
 */
package party.danyang.nationalgeographic.binding;

import android.databinding.i;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import party.danyang.nationalgeographic.R;

public class ActivityHomeBinding extends i {

    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes; views found by id fill slots 1 to 5, with refresher at 4 and recycler at 5,
        // and slot 0 is the tagged root coordinator.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.refresher, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public final AppBarLayout appBar;
    // views
    private final CoordinatorLayout coordinator;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresher;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x1, and b() resets it to 0,
     * which is all c() looks at.
     */
    private long dirtyFlags = -1;

    public ActivityHomeBinding(android.databinding.d component, View root) {
        super(component, root, 0);
        Object[] bindings = a(component, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Only the root gets its tag cleared; the other slots were found by id.
        this.coordinator.setTag(null);
        this.recycler = (RecyclerView) bindings[5];
        this.refresher = (SwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];

        a(root);
        invalidateAll();
    }

    public static ActivityHomeBinding bind(View view, android.databinding.d component) {
        // Accepts only a view tagged for this layout; any other tag, including none, throws with
        // that tag in the message.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(component, view);
    }

    // set variable by id; this layout has no variables
    @Override
    public boolean a(int variableId, Object variable) {
        // Every id is rejected, so callers get false for any variable.
        boolean variableSet = false;
        return variableSet;
    }

    // execute bindings
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // has pending bindings
    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1, marking a pending run that b() will clear.
                dirtyFlags = 0x1L;
        }
        super.f();
    }
}
