/*
 * Binds a settings screen whose content is an included settings layout. It holds four values
 * (version name, Wi-Fi-only flag, activity and icon index) and passes each one on to the included
 * LayoutSettingsBinding. Every setter stores its value, sets one bit in dirtyFlags under the
 * object lock, calls notifyPropertyChanged with the variable's id, then calls super.f(). b() later
 * takes and clears those bits and forwards only the values whose own bit, or the full-refresh bit
 * 0x10, is set. c() and invalidateAll() extend the same pending state to the included binding.
 */
package party.danyang.nationalgeographic.binding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.ui.SettingsActivity;

public class ActivitySettingsBinding extends android.databinding.i {

    private static final android.databinding.i.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final LayoutSettingsBinding includedSettings;
    private final NestedScrollView scrollView;
    private String versionName;
    private boolean wifiOnly;

    private SettingsActivity activity;

    /**
     * Stays 0 until setIconIndex is called; with 0 the included layout picks ic_launcher_2, since
     * only index 1 selects ic_launcher_1.
     */
    private int iconIndex;

    static {
        // Slot 2 here matches bindings[2], which the constructor casts to the included
        // LayoutSettingsBinding for layout_settings.
        sIncludes = new android.databinding.i.b(6);
        sIncludes.a(
                1,
                new String[]{"layout_settings"},
                new int[]{2},
                new int[]{R.layout.layout_settings});
        // Maps the app bar, toolbar layout and toolbar ids to slots 3, 4 and 5, the same indices
        // the constructor reads them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public ActivitySettingsBinding(android.databinding.d bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Six slots: 0 coordinator, 1 scroll view, 2 included settings binding, and 3 to 5 the app
        // bar views mapped above.
        Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.includedSettings = (LayoutSettingsBinding) bindings[2];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[4];
        a(root);
        invalidateAll();
    }

    public static ActivitySettingsBinding bind(View root, android.databinding.d component) {
        // A root whose tag differs, including a null tag, is rejected with the tag shown in the
        // message.
        if (!"layout/activity_settings_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ActivitySettingsBinding(component, root);
    }

    public void setVersionName(String value) {

        this.versionName = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);

        super.f();
    }

    public void setActivity(SettingsActivity value) {

        this.activity = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);

        super.f();
    }

    public void setWifiOnly(boolean value) {

        this.wifiOnly = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);

        super.f();
    }

    /**
     * Routes a variable id to its setter and returns true; ids 3, 9, 4 and 6 are known and others
     * return false. A value of the wrong type fails the cast, and a null for id 9 or 6 fails on
     * unboxing.
     */
    @Override
    public boolean a(int variableId, Object variable) {

        switch (variableId) {
            case 3:
                setVersionName((String) variable);
                return true;
            case 9:
                setWifiOnly((Boolean) variable);
                return true;
            case 4:
                setActivity((SettingsActivity) variable);
                return true;
            case 6:
                setIconIndex((Integer) variable);
                return true;
            default:
                // variable not handled
        }

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        String versionName;
        boolean wifiOnly;
        SettingsActivity activity;
        int iconIndex;

        synchronized (this) {
            // Make a copy of all flags, so setters can
            // be called safely without conflicting with this thread.
            dirtyFlags = this.dirtyFlags;
            // Reset to zero so that the setters work.
            this.dirtyFlags = 0L;
        }

        // retrieve data from variables
        versionName = this.versionName;
        wifiOnly = this.wifiOnly;
        activity = this.activity;
        iconIndex = this.iconIndex;

        // Each mask pairs one variable bit with the full-refresh bit 0x10. After invalidateAll()
        // the flags are 0x10 and all four values are pushed; after only setWifiOnly() the flags
        // are 0x2 and only 0x12 matches.
        if ((dirtyFlags & 0x12L) != 0) {

            this.includedSettings.setWifiOnly(wifiOnly);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedSettings.setIconIndex(iconIndex);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.includedSettings.setActivity(activity);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.includedSettings.setVersionName(versionName);
        }

        // process execution dependent bindings
        this.includedSettings.a();
    }

    public void setIconIndex(int value) {

        this.iconIndex = value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);

        super.f();
    }

    @Override
    public boolean c() {
        // True if this binding or the included one has pending changes; the included check runs
        // outside this lock.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (this.includedSettings.c()) {
            return true;
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x10, which every mask
            // in b() still matches.
            dirtyFlags = 16L;
        }
        // Also marks the included binding fully dirty, so its c() returns true as well.
        this.includedSettings.invalidateAll();
        f();
    }

    // flag mapping
    //   flag 0 (0x1L): versionName
    //   flag 1 (0x2L): wifiOnly
    //   flag 2 (0x4L): activity
    //   flag 3 (0x8L): iconIndex
    //   flag 4 (0x10L): null

    public boolean getWifiOnly() {
        // Reads the field without the lock that the setter's flag update uses.
        return wifiOnly;
    }
}
