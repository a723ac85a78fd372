/*
 * Shows a screen whose body holds a web view fragment and fills it from the API. onCreate builds a
 * CyroLixPresenter with the activity as both arguments and looks the fragment up. It then turns
 * progress on and starts the getCyroLix request, whose result goes to a CyroLixCallback holding
 * that presenter.
 */
package com.obrazo.android.veolia.screens.cyrolix.view;

import android.os.Bundle;

import butterknife.ButterKnife;

import app.network.ApiClient;
import app.cyrolix.CyroLixPresenterContract;
import app.cyrolix.CyroLixView;
import app.cyrolix.presenter.CyroLixCallback;
import app.cyrolix.presenter.CyroLixPresenter;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.screens.citywater.view.WebviewGenericFragment;
import com.obrazo.veolia.med.R;

public class CyroLixActivity extends BaseTitleActivity implements CyroLixView
{

    public WebviewGenericFragment webviewFragment;

    public CyroLixPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The cast holds because presenter is given a new CyroLixPresenter on this same line; its
        // view field is this activity, so the cast below holds too.
        CyroLixPresenter cyroLixPresenter =
                (CyroLixPresenter) (presenter = new CyroLixPresenter(this, this));
        CyroLixActivity activity = (CyroLixActivity) cyroLixPresenter.view;
        // findFragmentById returns null when no fragment with R.id.fragment is attached, which
        // leaves webviewFragment null.
        activity.webviewFragment = (WebviewGenericFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        cyroLixPresenter.activity.toggleProgress(null, true);
        cyroLixPresenter.activity.executeTask(ApiClient.service.getCyroLix(),
                new CyroLixCallback(cyroLixPresenter));
    }

    @Override
    public String getTitleText()
    {
        return this.getString(R.string.title_smart_assumption_activity);
    }

    @Override
    public int getBodyLayoutResId()
    {
        return R.layout.activity_smart_assumption;
    }

    @Override
    public String getButtonLabel()
    {
        return null;
    }

    @Override
    public void onButtonClick()
    {

    }
}
