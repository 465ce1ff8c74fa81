/*
 * Shows error messages in an alert dialog using the app dialog theme, a fixed title and an OK
 * button that only dismisses it; AdmissionApplication installs it as UIManager's error presenter.
 */
package com.obrevik.admission.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.obrevik.admission.R;
import com.obrevik.client.android.manager.UIManager;

public class AdmissionErrorMessagePresenter implements UIManager.ErrorMessagePresenter
{
	
	@Override
	public void ShowErrorMessage(Activity parent, String errorMessage) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(parent, R.style.AppTheme_Dialog));
		builder.setTitle(R.string.error_dialog_title);
		builder.setMessage(errorMessage);
		builder.setPositiveButton(R.string.dialog_OK, null);
		
		builder.show();
	}
	
	
}
