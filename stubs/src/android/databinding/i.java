// Stand-in for the data-binding library's ViewDataBinding under the obfuscated names that the app's
// bindings were compiled against; each member hands on to ViewDataBinding 1.3.1, which does the work.
package android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

public abstract class i extends ViewDataBinding {

    protected i(d component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    // map bindings
    protected static Object[] a(d component, View root, int numBindings, b includes,
                                SparseIntArray viewsWithIds) {
        return mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    // set root tag
    protected void a(View root) {
        setRootTag(root);
    }

    // drawable from resource
    protected Drawable a(int resourceId) {
        return getDrawableFromResource(e(), resourceId);
    }

    // request rebind
    protected void f() {
        requestRebind();
    }

    // execute pending bindings
    public void a() {
        executePendingBindings();
    }

    // execute bindings
    protected abstract void b();

    // has pending bindings
    public abstract boolean c();

    // set variable
    public abstract boolean a(int variableId, Object variable);

    // root view
    public View e() {
        return getRoot();
    }

    @Override
    protected void executeBindings() {
        b();
    }

    @Override
    public boolean hasPendingBindings() {
        return c();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return a(variableId, variable);
    }

    // the app's bindings observe no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // included layouts
    public static class b extends IncludedLayouts {
        public b(int bindingCount) {
            super(bindingCount);
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
