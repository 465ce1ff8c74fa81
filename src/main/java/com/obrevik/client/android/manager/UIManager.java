/*
 * Static UI helpers behind an instance built once by init. They cover intents tagged with the
 * package's category, the stored language and country, a progress dialog counted per owning
 * element, routing of error messages, and the screen width. Construction installs a default
 * uncaught-exception handler that relaunches the app's launch activity before passing the
 * throwable to the previous handler. Error codes go first to errorHandler, then become a string
 * resource "E"+code. Network errors use an alert limited to one at a time, and all other errors go
 * to errorMessagePresenter.
 */
package com.obrevik.client.android.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.obrevik.core.common.constant.ITPConstants;

import java.util.List;
import java.util.Locale;

public class UIManager {
	
	/**
	 * -1 selects the default dialog theme. Any value above -1 is passed to the ProgressDialog
	 * constructor as a theme.
	 */
	public static int progressDialogTheme = -1;
	
	/**
	 * Name of the element that owns the current progress dialog. progressDialogCount holds that
	 * element's show calls not yet matched by a hide.
	 */
	private static String actualUiElementName;
	private static int progressDialogCount;
	
	private static Context context;
	
	public static final String TAG = "errorMsg";
	
	public static ProgressDialog progressDialog;
	public static ErrorHandler errorHandler;
	public static ErrorMessagePresenter errorMessagePresenter;
	
	private String category;
	
	private String language;
	private String country;
	
	/**
	 * Number of open network-error dialogs. showErrorMessage opens one only while this is below 1.
	 */
	private static int errordialogs = 0;
	
	private Point screenSize;
	
	private static UIManager instance = null;
	
	public interface ErrorMessagePresenter {
		
		public void ShowErrorMessage(Activity activity, String errorMessage);
		
	}
	
	public interface ErrorHandler {
		
		public boolean handleError(Activity activity, int errorID, List params);
		
	}
	
	private UIManager(final Context context) {
		UIManager.context = context;
		initScreenSize();
		// Every intent from the getIntent methods carries this category, formed from the package
		// name: package p gives "p.category".
		category = context.getPackageName() + ".category";
		try {
			// The stored value wins over the device locale. A failure is logged instead of
			// aborting construction, and a null language or country makes the getters fall back to
			// Locale.getDefault().
			language = PrefsManager.getString(PrefsManager.LANGUAGE, context.getResources().getConfiguration().locale.getLanguage());
			country = PrefsManager.getString(PrefsManager.COUNTRY, context.getResources().getConfiguration().locale.getCountry());
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}
		// Captured before replacement so that the new handler can chain to it.
		final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
		
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				throwable.printStackTrace();
				// Restarts the app at its launch activity. NEW_TASK is set because the stored
				// context is used to start the activity.
				Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
				if (oldHandler != null) {
					oldHandler.uncaughtException(thread, throwable);
				} else {
					// With no earlier handler, the process ends with exit status 2.
					System.exit(2);
				}
			}
		});
	}
	
	static public void init(Context context) throws Exception {
		if(instance != null) {
			throw new IllegalStateException("UIManager already initialized!");
		}
		instance = new UIManager(context);
	}

	public static Intent getIntentForSingleTopActivity(String actionName) {
		return new Intent(actionName).addCategory(instance.category).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}
	
	public static Intent getIntentForActivity(String actionName) {
		return new Intent(actionName).addCategory(instance.category);
	}
	
	public static Intent getIntentForActivity(String actionName, int flags) {
		Intent intent = new Intent(actionName).addCategory(instance.category);
		if(flags != 0) {
			intent.addFlags(flags);
		}
		return intent;
	}
	
	public static String getLanguage() {
		// Falls back to the default locale when no language was read or set.
		return instance.language != null ? instance.language : Locale.getDefault().getLanguage();
	}
	
	public static void setLanguage(String language) {
		instance.language = language;
		// Persisted so that the next init reads it back.
		PrefsManager.putString(PrefsManager.LANGUAGE, language);
	}

	public static String getCountry() {
		return instance.country != null ? instance.country : Locale.getDefault().getCountry();
	}
	
	public static void setCountry(String country){
		instance.country = country;
		PrefsManager.putString(PrefsManager.COUNTRY, country);
	}
	

	// progressbar
	public static void showProgressBar(Activity activity, String uiElementName, CharSequence message, boolean show) {
		// A null name is treated as the empty name, so a show with null pairs with a hide with
		// null.
		if (uiElementName == null)
			uiElementName = "";
		// With show false, nothing happens.
		if (show) {
			// The same owner with a live count only increments the count. For example, show A,
			// show A, hide A leaves the count at 1 with the dialog still up, and a second hide A
			// dismisses it.
			if (uiElementName.equals(actualUiElementName) && progressDialogCount > 0)
				progressDialogCount++;
			else {
				// another element's dialog gives way to this one
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				actualUiElementName = uiElementName;
				progressDialogCount = 1;
				progressDialog = (progressDialogTheme > -1) ? new ProgressDialog(activity, progressDialogTheme) : new ProgressDialog(
						activity);
				progressDialog.setIndeterminate(true);
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		}
		
	}

	public static void hideProgressBar(String uiElementName) {
		if (uiElementName == null)
			uiElementName = "";

		// A hide for any element other than the current owner is ignored.
		if (uiElementName.equals(actualUiElementName)) {
			progressDialogCount--;
			if (progressDialogCount == 0)
				progressDialog.dismiss();
		}
	}

	public static void showErrorMessage(final Activity activity, int errorCode, List params) {

		// A handler that returns true has taken care of the error, and nothing more is shown.
		if (errorHandler != null && errorHandler.handleError(activity, errorCode, params)) {
			return;
		}
		// With no presenter, no message is shown, including for network errors, because this
		// return comes before the network branch.
		if(errorMessagePresenter == null) {
			return;
		}

		String errorMsg;

		final String packageName = context.getPackageName();

		try {
			Log.e(TAG, "Error id: " + errorCode + " params " + (params == null ? "null" : params.toString()));
			// The message is the string resource named "E" plus the code, so code 42 looks up
			// "E42". An unknown name gives 0, and the lookup falls back to "E9999".
			int resId = context.getResources().getIdentifier(
					"E" + errorCode, "string", packageName);

			if (resId == 0) {
				resId = context.getResources().getIdentifier("E9999", "string", packageName);
			}
			// params fill the format's placeholders. Null params pass a single empty string.
			errorMsg = String.format(context.getResources().getString(resId), params == null ? new Object[]{""} : params.toArray());
		} catch (Exception e) {
			// If lookup or formatting throws, the exception's message becomes the text shown.
			errorMsg = e.getMessage();
		}

		// Network errors get the network dialog; the counter keeps a second one from opening while
		// one is shown, and both buttons lower it again.
		if (errorCode == ITPConstants.NETWORK_ERROR || errorCode == ITPConstants.NETWORK_INVALID) {
			if (errordialogs < 1) {
				errordialogs++;
				createNetErrorDialog(activity, errorMsg);
			}
		}
		else { 
			errorMessagePresenter.ShowErrorMessage(activity, errorMsg);
		}
	}
	
	/**
	 * The title and button labels are found by resource name at runtime from the app's package.
	 */
	protected static void createNetErrorDialog(final Activity activity, String message) {
		final String packageName = context.getPackageName();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
				.setTitle(context.getResources().getString(
						context.getResources().getIdentifier("dialog.title.network_error", "string", packageName)))
				.setCancelable(false)
				.setPositiveButton(
						context.getResources().getString(context.getResources().getIdentifier("alert.button.settings", "string", packageName)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
								// Lowered before the settings screen opens, so that a later
								// network error can open a dialog again.
								UIManager.errordialogs--;
								activity.startActivity(i);
							}
						})
				.setNegativeButton(
						context.getResources().getString(context.getResources().getIdentifier("alert.button.cancel", "string", packageName)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								UIManager.errordialogs--;
								// Cancel records through goneOffline that the user chose to stay
								// offline.
								NetworkManager.goneOffline();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();

	}

	public static String getScreenSizeWidth() {
        // A width of 1080 pixels gives "/w1080".
        return "/w" + instance.screenSize.x;
    }
	
	public static int getScreenWidthInt() {
	    return instance.screenSize.x;
	}
	
	private void initScreenSize() {
        @SuppressWarnings("deprecation")
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = new Point();
        // Measured once when the instance is built. Later rotations do not change the stored size.
        display.getSize(screenSize);
    }
	

}
