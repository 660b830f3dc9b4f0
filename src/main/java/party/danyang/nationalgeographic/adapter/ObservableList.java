/*
 * Keeps its own ArrayList copy of the items and exposes it through the whole List interface while
 * extending RecyclerView.a. Each change made through these methods is followed by a call to an
 * inherited method with the affected positions: d for one insert, a for bulk inserts, b for clear,
 * e per removal, and c for a changed set. Mutators hold a private lock across the change and that
 * call, while readers go to the list directly.
 */
package party.danyang.nationalgeographic.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public abstract class ObservableList<E, VH extends RecyclerView.t>
        extends RecyclerView.a<VH>
        implements List<E> {

    /**
     * Returned as is by getList, and iterator, listIterator and subList work on it, so changes
     * made through those skip the position calls.
     */
    private final List<E> list;
    private final Object lock = new Object();

    public ObservableList(Collection<? extends E> items) {
        // A null collection gives an empty list; otherwise the items are copied, so later edits to
        // the caller's collection are not seen here.
        this.list = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    // item count
    @Override
    public int a() {
        return size();
    }

    public void setItems(Collection<? extends E> items) {
        // Java locks are reentrant, so clear and addAll can take the same lock inside this block;
        // items must not be null, since ArrayList.addAll throws on null.
        synchronized (lock) {
            clear();
            addAll(items);
        }
    }

    @Override
    public void add(int location, E object) {
        synchronized (lock) {
            list.add(location, object);
            d(location);
        }
    }

    @Override
    public boolean add(E object) {
        synchronized (lock) {
            // Taken before adding so it is the new item's index, e.g. 3 when the list held 3
            // items.
            int location = list.size();
            if (list.add(object)) {
                d(location);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean addAll(int location, Collection<? extends E> objects) {
        synchronized (lock) {
            if (list.addAll(location, objects)) {
                a(location, objects.size());
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> objects) {
        synchronized (lock) {
            int location = list.size();
            if (list.addAll(objects)) {
                a(location, objects.size());
                return true;
            }
            return false;
        }
    }

    public List<E> getList() {
        return list;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            int count = list.size();
            // Skips the call on an empty list; otherwise reports start 0 and the old count, e.g.
            // b(0, 5) for five items.
            if (count > 0) {
                list.clear();
                b(0, count);
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return list.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return list.containsAll(collection);
    }

    @Override
    public E get(int location) {
        return list.get(location);
    }

    @Override
    public int indexOf(Object object) {
        return list.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return list.lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return list.listIterator(location);
    }

    @Override
    public E remove(int location) {
        synchronized (lock) {
            E ret = list.remove(location);
            e(location);
            return ret;
        }
    }

    @Override
    public boolean remove(Object object) {
        synchronized (lock) {
            // Looked up before removing because afterwards the item is gone; indexOf and remove
            // both act on the first equal element, so the index matches.
            int location = indexOf(object);
            if (list.remove(object)) {
                e(location);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean removed = false;
        // When an element is reached, any earlier equal element is already removed, so indexOf
        // gives its current index: for [x, y, x] minus {x}, e(0) then e(1). The same holds in
        // retainAll, and the lock is taken per element.
        for (Iterator<E> i = list.iterator(); i.hasNext();) {
            E element = i.next();
            if (collection.contains(element)) {
                synchronized (lock) {
                    int location = indexOf(element);
                    i.remove();
                    e(location);
                    removed = true;
                }
            }
        }
        return removed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean removed = false;
        for (Iterator<E> i = list.iterator(); i.hasNext();) {
            E element = i.next();
            if (!collection.contains(element)) {
                synchronized (lock) {
                    int location = indexOf(element);
                    i.remove();
                    e(location);
                    removed = true;
                }
            }
        }
        return removed;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public E set(int location, E object) {
        synchronized (lock) {
            E ret = list.set(location, object);
            // Objects.equals needs API 19, hence the TargetApi mark; c is called only when the
            // value changed, so setting an equal value makes no call.
            if (!Objects.equals(object, ret)) {
                c(location);
            }
            return ret;
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<E> subList(int start, int end) {
        return list.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return list.toArray(array);
    }
}
