// Stand-in for RxBinding's RxView: clicks(view).a(action) calls the action on every click of the view.
package com.jakewharton.rxbinding.view;

import android.view.View;

public final class RxView {

    public static Clicks clicks(View view) {
        return new Clicks(view);
    }

    public static final class Clicks {
        private final View view;

        Clicks(View view) {
            this.view = view;
        }

        // subscribe
        public void a(rx.b.b action) {
            view.setOnClickListener(v -> action.call(null));
        }
    }
}
