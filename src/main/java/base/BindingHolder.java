package base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row that keeps the binding of its views.
 */
public class BindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BindingHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
