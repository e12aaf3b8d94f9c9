package app.links;

import com.dortador.norverix.activities.MainActivity;

import app.base.BasePresenter;

public abstract class DeepLinkHandler extends BasePresenter {

    @Override
    protected void openLink() {
        MainActivity.start(getContext());
    }
}
