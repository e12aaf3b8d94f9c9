/*
 * Provides a list screen: a RecyclerListBinding supplies the RecyclerView, and onViewCreated
 * installs a vertical LinearLayoutManager plus, when a subclass enables pagination, a scroll
 * listener that calls onLoadMore near the end of the list. Subclasses pass their DelegateAdapter
 * to bindAdapter, which registers this fragment as the adapter's listener and stable-id provider,
 * adds item decorations and an optional FAB scroll listener, then attaches or swaps the adapter.
 * Every RecyclerView access goes through the binding, so those methods work only after
 * onCreateView has run.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.adapter.DelegateAdapter;
import app.databinding.RecyclerListBinding;
import app.recycler.BaseRecyclerItem;
import app.recycler.ItemCallback;
import app.recycler.ItemEvent;
import app.util2.CollectionUtils;
import app.util2.RevealAnimUtils;

/**
 * Base implementation of {@link BaseFragment} class for to display {@link RecyclerView}.
 *
 */
public class RecyclerListFragment extends BaseFragment implements ItemEvent, ItemCallback {
  private DelegateAdapter adapter;
  /**
   * Assigned in createViewBinding; getRecyclerView reads it, so the RecyclerView helpers need
   * onCreateView to have run first.
   */
  private RecyclerListBinding binding;

  @Override
  protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    // Inflated without attaching to the container, since the fragment framework adds the returned
    // root itself.
    binding = RecyclerListBinding.inflate(inflater, container, false);
    return binding;
  }

  /**
   * Initializes the view for the fragment's UI that shows the list of items.
   */
  @Override
  public void onViewCreated(View listView, Bundle savedInstanceState) {
    // The base call runs first so the toolbar reaches the host before the list is set up.
    super.onViewCreated(listView, savedInstanceState);

    // RecyclerView will receive the LayoutManager (Grid, Linear, Staggered...)
    setupLayoutManager();

    // check if has pagination and add listener
    if (isPaginationEnabled()) {
      // Pagination is off by default; a subclass turns it on by overriding isPaginationEnabled.
      addPaginationListener();
    }

  }

  /**
   * Apply ItemDecorations if necessary.
   */
  protected void applyItemDecorations() {
    // Adding only when none are present keeps repeated calls from stacking duplicate decorations;
    // setupRecyclerView clears them first to force a refresh.
    if (getRecyclerView().getItemDecorationCount() == 0) {
      // The raw list is cast unchecked, so each element getItemDecorations returns must be an
      // ItemDecoration or the loop throws ClassCastException.
      for (final RecyclerView.ItemDecoration decoration : (List<RecyclerView.ItemDecoration>) getItemDecorations()) {
        getRecyclerView().addItemDecoration(decoration);
      }
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  // PRESENTER
  //--------------------------------------------------------------------------------------------------------------------
  private void setupPresenter() { createPresenter(); }
  protected BaseRecyclerItem createPresenter() { return null; }

  //--------------------------------------------------------------------------------------------------------------------
  // FAB
  //--------------------------------------------------------------------------------------------------------------------

  protected FloatingActionButton getFab() { return null; }
  private void addFabScrollListener() {
    getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RevealAnimUtils.animateFabOnScroll(getFab(), dy);
      }
    });
  }

  //--------------------------------------------------------------------------------------------------------------------
  // PAGINATION
  //--------------------------------------------------------------------------------------------------------------------

  private void addPaginationListener() {
    getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // notify about current visible range (from & to position in list/grid of items)
        onVisibleRangeChanged(getFirstVisiblePosition(), getLastVisiblePosition());

        // get detail info for this scroll listener
        final int visibleItemCount = getVisibleItemCount();
        final int firstVisibleItem = getFirstVisiblePosition();
        final int totalItemCount = getTotalItemCount();
        final int visibleThreshold = getPrefetchDistance();

        // detect if pagination call is fired by user scroll
        if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - visibleThreshold) && firstVisibleItem >= 0) {
          onLoadMore();
        }

      }
    });
  }

  protected boolean isPaginationEnabled() {
    return false;
  }

  protected int getPrefetchDistance() {
    // Number of items from the end at which onLoadMore starts firing.
    return 3;
  }

  protected void onLoadMore() {
  }

  protected void onVisibleRangeChanged(int firstItemVisible, int lastItemVisible) {
  }

  //--------------------------------------------------------------------------------------------------------------------
  // DECORATIONS
  //--------------------------------------------------------------------------------------------------------------------

  /**
   * @return the list of item decorations to add to the RecyclerView.
   * <p>
   * Empty list will be returned if this fragment doesn't provide additional itemDecorations to recyclerview.
   */
  protected List getItemDecorations() {
    return CollectionUtils.newArrayList();
  }

  //--------------------------------------------------------------------------------------------------------------------
  // RECYCLERVIEW
  //--------------------------------------------------------------------------------------------------------------------

  protected void setupRecyclerView() {
    // remove decoration
    for (int i = getRecyclerView().getItemDecorationCount() - 1; i >= 0; i--) {
      // Removing from the last index down keeps the remaining indices valid while the count
      // shrinks.
      getRecyclerView().removeItemDecorationAt(i);
    }
    // add decoration
    applyItemDecorations();
  }

  protected void setupLayoutManager() {
    // initializes the RecyclerView
    final RecyclerView recyclerView = getRecyclerView();
    // The position helpers below cast to LinearLayoutManager, so an override must install that
    // class or a subclass such as GridLayoutManager.
    final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    // RecyclerView will receive the LayoutManager (Grid, Linear, Staggered...)
    recyclerView.setLayoutManager(layoutManager);
  }

  public RecyclerView getRecyclerView() { return binding.recyclerView; }
  protected RecyclerView.LayoutManager getLayoutManager() { return getRecyclerView().getLayoutManager(); }

  /**
   * Returns NO_POSITION (-1) when no item is laid out.
   */
  protected int getFirstVisiblePosition() { return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition(); }
  protected int getLastVisiblePosition() { return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition(); }

  protected int getTotalItemCount() { return getLayoutManager().getItemCount(); }
  /**
   * Child count is the number of laid-out item views, not the adapter size.
   */
  protected int getVisibleItemCount() { return getLayoutManager().getChildCount(); }

  //--------------------------------------------------------------------------------------------------------------------
  // BIND ADAPTER
  //--------------------------------------------------------------------------------------------------------------------

  protected void bindAdapter(DelegateAdapter delegateAdapter) {
    this.adapter = delegateAdapter;
    // setup listener for every item
    adapter.setListener(this);
    // This fragment serves as the adapter's listener and stable-id provider. The stable-id flag
    // set next comes from isVisible(0), false by default, and is set before the adapter is
    // attached, since RecyclerView.Adapter refuses that change once it has observers.
    adapter.setStableIdProvider(this);
    // setup adapter
    adapter.setHasStableIds(isVisible(0));

    applyItemDecorations();
    setupPresenter();

    // The FAB listener is added only when a subclass supplies a button.
    if (getFab() != null) {
      addFabScrollListener();
    }

    if (getRecyclerView().getAdapter() != null) {
      // Swapping with removeAndRecycleExistingViews set to true drops the old adapter's views
      // instead of reusing them for the new adapter.
      getRecyclerView().swapAdapter(delegateAdapter, true);
    } else {
      getRecyclerView().setAdapter(this.adapter);
    }
  }

  public DelegateAdapter getAdapter() { return adapter; }

  //--------------------------------------------------------------------------------------------------------------------
  // ITEM CONFIGURATION
  //--------------------------------------------------------------------------------------------------------------------

  @Override
  public int getViewType(int position) { return 0; }

  @Override
  public boolean isVisible(int position) { return false;}
}
