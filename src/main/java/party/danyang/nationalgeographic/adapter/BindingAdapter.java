/*
 * Base for binders whose item views each come from one layout resource inflated into a binding
 * object. Creation runs b into createViewHolder, which keeps the binding in a BindingViewHolder.
 * Binding runs a into bindHolder, which lets the subclass fill the binding through bindItem. When
 * an OnItemClickListener is set, bindHolder also hooks the item view's clicks through RxView. Item
 * storage and its change calls come from ObservableList.
 */
package party.danyang.nationalgeographic.adapter;

import android.databinding.e;
import android.databinding.i;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

public abstract class BindingAdapter<E> extends ObservableList {

    private int layoutRes;

    /**
     * Read at bind time, so a listener set later only reaches holders bound after it.
     */
    private OnItemClickListener listener;

    public BindingAdapter(int layoutRes, List<E> items) {
        super(items);
        if (layoutRes != 0) {
            this.layoutRes = layoutRes;
        }
    }

    public abstract void bindItem(i binding, int position);

    // bind view holder
    @Override
    public void a(RecyclerView.t holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    // create view holder
    @Override
    public RecyclerView.t b(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BindingViewHolder createViewHolder(ViewGroup parent, int viewType) {
        i binding = e.a(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        BindingViewHolder holder = new BindingViewHolder(binding.e());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem(holder.getBinding(), position);
        // Click handling is set up again on every bind, and the position passed to the listener is
        // the one captured here at bind time.
        if (listener != null) {
            RxView.clicks(holder.a_4).a(new rx.b.b() {
                public void onClick(Void aVoid) {
                    listener.onItemClick(holder.a_4, position);
                }

                @Override
                public void call(Object o) {
                    onClick((Void) o);
                }
            });

        }
        holder.getBinding().a();
    }

    /**
     * createViewHolder stores the binding right after construction, so getBinding is non-null for
     * holders made there.
     */
    public class BindingViewHolder extends RecyclerView.t {
        private i binding;

        public BindingViewHolder(View itemView) {
            super(itemView);

        }

        public void setBinding(i binding) {
            this.binding = binding;
        }

        public i getBinding() {
            return binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
