/*
 * Base for deep-link handlers whose link action opens MainActivity.
 */
package app.links;

import com.dortador.norverix.activities.MainActivity;

import presenter.BasePresenter;

public abstract class DeepLinkHandler extends BasePresenter {

    @Override
    protected void openLink() {
        MainActivity.start(getContext());
    }
}
