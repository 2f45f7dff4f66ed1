/*
 * Forwards a click on a view to the given callback, passing the filter that was bound when the
 * listener was created.
 */
package ui.filter;

import android.view.View;

import com.talvario.ipragaz.features.products.model.Filter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final Filter filter;
    public final Function1<Filter, ?> onClickFilter;

    public FilterClickListener(Filter filter, Function1<Filter, ?> onClickFilter) {
        this.onClickFilter = onClickFilter;
        this.filter = filter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1<Filter, ?> onClickFilter = this.onClickFilter;
        // Kotlin's checkNotNullParameter throws NullPointerException if either captured value is
        // null, before the callback runs.
        Intrinsics.checkNotNullParameter(onClickFilter, "$onClickFilter");
        Filter filter = this.filter;
        Intrinsics.checkNotNullParameter(filter, "$filter");
        // The callback's return value is discarded, and the view argument is never used.
        onClickFilter.invoke(filter);
    }
}
