/*
 * Splash screen. onCreate creates an IdentifyPresenter with the activity as both arguments and
 * loads the background and logo drawables into their image views through ImageLoader. It then
 * starts an IdentifyCountDownTimer that holds the presenter, so what follows the splash is left to
 * the presenter when the timer acts.
 */
package com.obrazo.android.veolia.screens.splash.view;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import app.identify.presenter.IdentifyCountDownTimer;
import app.identify.presenter.IdentifyPresenter;
import app.identify2.IdentifyContract;
import app.identify2.IdentifyPresenterContract;
import app.ui2.BaseActivity;
import app.util.ImageLoader;

import com.obrazo.veolia.med.R;

public class SplashActivity extends BaseActivity implements IdentifyContract
{

    public IdentifyPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The presenter is kept in the field, and the concrete IdentifyPresenter is also held
        // locally so the timer below can take that type.
        IdentifyPresenter splashPresenter = (IdentifyPresenter) (presenter = new IdentifyPresenter(this, this));
        ImageLoader.getInstance().loadImage(this, R.drawable.splash_background).into((ImageView) findViewById(R.id.splash_image));
        ImageLoader.getInstance().loadImage(this, R.drawable.logo_splash).into((ImageView) findViewById(R.id.logo_splash_image));
        new IdentifyCountDownTimer(splashPresenter, 2000L, 2000L).start();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_splash;
    }
}
