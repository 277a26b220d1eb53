/*
 * Forwards an incoming redirect to the activity chosen by the shared auth flow type, passing its
 * data URI along, and finishes itself in every case.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.auth.AuthSessionHelper;
import app.auth.MeasurementEvent;

public class RedirectActivity extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final int error = AuthSessionHelper.authFlowType;
    Intent newIntent;
    switch (error) {
      case 1:
        newIntent = new Intent(this, AuthenticationActivity.class);
        break;
      case 2:
        newIntent = new Intent(this, RpCookieAuthenticationActivity.class);
        break;
      default:
        newIntent = null;
    }
    // With no known flow type, it only records a measurement event.
    if (newIntent == null) {
      new MeasurementEvent("redirectWhileNonAuth", 9).send(this);
    } else {
      AuthSessionHelper.idStateUri = getIntent().getData();
      newIntent.setData(getIntent().getData());
      // The flags reuse an existing target instance instead of stacking a new one.
      newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(newIntent);
    }
    finish();
  }
}
