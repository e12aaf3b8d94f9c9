/*
 * Opens a tournament for the player, then leaves for the main screen. When the view is created,
 * the stored tournament id is restored, and if it differs from getTournamentId() a
 * RegistrationRequest runs with request code 1; otherwise the main screen opens at once. A
 * successful registration builds a ResultPage2 from the returned profile and runs a ContextJob
 * with code 2. The job's success, or an error from either step, opens the main screen, so every
 * path ends there.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.activities.MainActivity;

import app.databinding.RegisterOnTournamentBinding;

import app.common.AppUtils;

import app.model2.ResultPage2;

import app.jobs.ContextJob;

import requests.RegistrationRequest;

import app.ui.BaseFragment;

public class TournamentDetailFragment extends BaseFragment {

    private int tournamentId;

    /**
     * Returns AppUtils.getStoredRank, which is used as the registration argument and as the
     * ResultPage2 constructor argument.
     */
    private int getPlayerCount() {
        return AppUtils.getStoredRank(requireContext());
    }

    private void openMainScreen() {
        MainActivity.start(requireContext());
    }

    public static TournamentDetailFragment newInstance(int tournamentId) {
        TournamentDetailFragment fragment = new TournamentDetailFragment();
        fragment.setTournamentId(tournamentId);
        return fragment;
    }

    private void loadDetails() {
        // When the ids match, no request is made and the fragment leaves straight away.
        if (isTournamentChanged()) {
            RegistrationRequest.start(getDisposables(), 1, this, tournamentId, getPlayerCount(), getSessionToken());
        } else {
            openMainScreen();
        }
    }

    private void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    private boolean isTournamentChanged() {
        return tournamentId != getTournamentId();
    }

    @Override
    protected androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RegisterOnTournamentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the read in onViewCreated, or a recreated fragment restores 0.
        outState.putInt("tournamentID", tournamentId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without saved state, the id set through newInstance is kept.
        if (savedInstanceState != null) {
            tournamentId = savedInstanceState.getInt("tournamentID");
        }
        loadDetails();
    }

    @Override
    public void onError(int requestCode, AbstractException ex, Intent extra) {
        super.onError(requestCode, ex, extra);
        // Code 1 is the registration and code 2 is the context job; a failure in either leaves
        // this screen.
        switch (requestCode) {
            case 1:
            case 2:
                openMainScreen();
                break;
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        super.onResultSet(requestCode, data);
        switch (requestCode) {
            case 1:
                // Player count and session token come from local state, while the other six fields
                // are copied from the registration profile.
                ResultPage2 request = new ResultPage2(getPlayerCount());
                request.setCode(getSessionToken());
                request.setTotal(RegistrationRequest.getProfile(data).getTotal());
                request.setTitle(RegistrationRequest.getProfile(data).getTitle());
                request.setCursor(RegistrationRequest.getProfile(data).getCursor());
                request.setSubtitle(RegistrationRequest.getProfile(data).getSubtitle());
                request.setRelatedItems(RegistrationRequest.getProfile(data).getRelatedItems());
                request.setLimit(RegistrationRequest.getProfile(data).getLimit());
                // Code 2 sends this job's outcome to case 2 here and in onError.
                ContextJob.start(getDisposables(), 2, this, request, requireContext());
                break;
            case 2:
                openMainScreen();
                break;
        }
    }
}
