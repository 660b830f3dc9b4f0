/*
 * Binds the about screen's views, held in a seven-slot array, to an AboutActivity and an int
 * variant. Setters record change bits in dirtyFlags. b() takes and clears those bits, picks the
 * header image from the variant, hands the activity to the included layout_about binding, then
 * calls that binding's a(). c() reports work pending here or in the include, and invalidateAll
 * marks both for a full rebind.
 */
package party.danyang.nationalgeographic.binding;

import android.databinding.i;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.ui.AboutActivity;

public class ActivityAboutBinding extends i {

    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include entry ties layout_about to slot 3 under slot 2, which is why slot 3 is cast
        // to LayoutAboutBinding and slot 2 is the scroll view.
        sIncludes = new b(7);
        sIncludes.a(2, new String[]{"layout_about"},
                new int[]{3}, new int[]{R.layout.layout_about});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public final AppBarLayout appBar;
    // views
    private final CoordinatorLayout coordinator;
    private final ImageView image;
    private final NestedScrollView scroll;
    private final LayoutAboutBinding layoutAbout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Bits are 0x1 for activity, 0x2 for variant and 0x4 for a full rebind. The field starts at -1
     * until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    // variables
    private AboutActivity activity;
    private int variant;

    public ActivityAboutBinding(android.databinding.d component, View root) {
        super(component, root, 0);
        Object[] bindings = a(component, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[4];
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.scroll = (NestedScrollView) bindings[2];
        this.scroll.setTag(null);
        this.layoutAbout = (LayoutAboutBinding) bindings[3];
        this.toolbar = (Toolbar) bindings[6];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[5];

        a(root);
        invalidateAll();
    }

    public static ActivityAboutBinding bind(View view, android.databinding.d component) {
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(component, view);
    }

    public void setActivity(AboutActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Id 4 matches the case that routes to setActivity in a().
        notifyPropertyChanged(4);
        super.f();
    }

    // set variable by id
    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setActivity((AboutActivity) variable);
                break;
            case 6:
                // Unboxing cast, so a null or non-Integer value throws here.
                setVariant((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // execute bindings
    @Override
    protected void b() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs after this
        // snapshot leaves its bit for the next run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutActivity activity = this.activity;
        int variant = this.variant;
        Drawable imageDrawable = null;
        boolean isVariant1 = variant == 1;

        // 0x6 means the variant changed or a full rebind is due; variant 1 picks ic_launcher_1,
        // and any other value, including the default 0, picks ic_launcher_2.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isVariant1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            imageDrawable = isVariant1 ? a(R.drawable.ic_launcher_1)
                    : a(R.drawable.ic_launcher_2);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.a.b.a(this.image, imageDrawable);
        }
        // 0x5 means the activity changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutAbout.setActivity(activity);
        }
        // Called on every run, whether or not any bit was set.
        layoutAbout.a();
    }

    public void setVariant(int variant) {
        this.variant = variant;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.f();
    }

    // has pending bindings
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAbout.c()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit, which
            // passes both the 0x5 and 0x6 tests.
            dirtyFlags = 0x4L;
        }
        layoutAbout.invalidateAll();
        super.f();
    }
}
