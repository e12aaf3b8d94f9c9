/*
 * Draws a profile header from a ResultPage2: a profile picture, a cover image and the user name.
 * Taps on the cover background are forwarded to a ProfileHeaderListener. bindHeader loads both
 * images through ImageLoader tied to the delegate's fragment. When the row is disposed,
 * rebindHeader runs the base disposal step and then hides both image views.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dortador.norverix.R;

import app.databinding.UserProfileSettingsBinding;

import app.ui.delegates.FragmentItemDelegate;

import app.model2.ResultPage2;

import base.BindingHolder;

import app.util2.ImageLoader;
import app.util2.RevealAnimUtils;

import androidx.viewbinding.ViewBinding;

public class ProfileHeaderDelegate extends FragmentItemDelegate {

    private final ProfileHeaderListener listener;

    public ProfileHeaderDelegate(Fragment fragment, ProfileHeaderListener listener) {
        super(fragment);
        this.listener = listener;
    }

    private void onEditClicked(View view) {
        listener.onHeaderClicked();
    }

    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        return newHolder((UserProfileSettingsBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        bindHeader((ResultPage2) model, (ProfileHeaderHolder) holder);
    }

    @Override
    protected Class getModelClass() {
        return ResultPage2.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return UserProfileSettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewDisposed(Object model, RecyclerView.ViewHolder holder) {
        // This goes through rebindHeader, which calls super.onViewDisposed directly. Calling this
        // override from there instead would recurse without end.
        rebindHeader((ResultPage2) model, (ProfileHeaderHolder) holder);
    }

    public BindingHolder newHolder(UserProfileSettingsBinding binding) {
        return new ProfileHeaderHolder(binding);
    }

    public void bindHeader(ResultPage2 item, ProfileHeaderHolder holder) {
        // The ResultPage2 getters are used as they stand: getSubtitle supplies the profile picture
        // source and getCursor the cover source. Each load passes one local drawable for both
        // drawable arguments and uses animation mode ONCE.
        RequestManager requestManager = ImageLoader.withFragment(getFragment());
        ImageLoader.loadImageWithAnimationMode(requestManager, item.getSubtitle(), holder.getBinding().profilePicture,
                R.drawable.ic_default_user, R.drawable.ic_default_user, ImageLoader.AnimMode.ONCE);
        ImageLoader.loadImageWithAnimationMode(ImageLoader.withFragment(getFragment()), item.getCursor(),
                holder.getBinding().coverPicture, R.drawable.ui_nav_header_background,
                R.drawable.ui_nav_header_background, ImageLoader.AnimMode.ONCE);
        // The tapped view is ignored, because onEditClicked only calls onHeaderClicked.
        holder.getBinding().coverPictureBackground.setOnClickListener(this::onEditClicked);
        holder.getBinding().userName.setText(item.getTitle());
    }

    public void rebindHeader(ResultPage2 item, ProfileHeaderHolder holder) {
        super.onViewDisposed(item, holder);
        // Both image views are made invisible after disposal, so the next bind starts from hidden
        // views rather than the previous images.
        RevealAnimUtils.makeInvisible(holder.getBinding().coverPicture);
        RevealAnimUtils.makeInvisible(holder.getBinding().profilePicture);
    }

    public interface ProfileHeaderListener {

        void onHeaderClicked();
    }

    static class ProfileHeaderHolder extends BindingHolder<UserProfileSettingsBinding> {

        ProfileHeaderHolder(UserProfileSettingsBinding binding) {
            super(binding);
        }
    }
}
