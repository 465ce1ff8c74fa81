/*
 * Holds the admission app's process-wide state in one Application object, reached through static
 * accessors that read the instance stored in onCreate. onCreate starts the shared managers in
 * order, installs the error-dialog presenter and replays stored settings, keeping any exception
 * for getInitException instead of letting it end the process. The event list set elsewhere is
 * filtered by each event's selected flag to give the selected events, their ids, a text summary,
 * date and time ranges and the common-audit check. Every static accessor depends on onCreate
 * having set instance.
 */
package com.obrevik.admission.application;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;

import com.obrevik.admission.activity.SettingsActivity;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.SoundNotificationManager;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.client.android.manager.NetworkManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.core.admission.model.db.Sectors;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class AdmissionApplication extends Application {
	/**
	 * Set once in onCreate; every static accessor reads and writes fields through it.
	 */
	private static AdmissionApplication instance;
	/**
	 * Holds the exception thrown during manager setup; stays null when every init call succeeds.
	 */
	private Exception initException = null;
	private int eventId;
	private int venueId;
	/**
	 * Null until set; sameAudit stores the shared audit id of the selected events here.
	 */
	private Integer auditId;
	private List<EventModel> eventList;
	private boolean changedLanguage;
	private List<Integer> eventIdListInDatabase;
	private List<Sectors> sectorList;
	/**
	 * Lets changeLanguage restore the device language when "device_language" is chosen, after
	 * Locale's default has been changed.
	 */
	private String defaultSystemLanguage;
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Log.d("Application","inicaializálás");
		
		// Read before stored settings are replayed, so it holds the device language and not one
		// the app sets later.
		defaultSystemLanguage = Locale.getDefault().getLanguage();

		try
		{
			PrefsManager.init(this);
			NetworkManager.init(this);
			DatabaseManager.init(this);
			// Only the admission and login APIs are enabled.
			ApiManager.init(this, EnumSet.of(ApiManager.Api.ADMISSION,ApiManager.Api.LOGIN));
			UIManager.init(this);
			UIManager.errorMessagePresenter = new AdmissionErrorMessagePresenter();
			SoundNotificationManager.init(this);
			// Comes after PrefsManager.init because it reads working_mode from preferences, and it
			// throws if called a second time.
			AdmissionController.init(this);

			// the stored look and sounds, as the settings screen applies them; the sound files
			// before their mode, so that a custom sound is loaded by the mode
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			for (String key : new String[]{"theme", "app_language", "entry_sound_success", "entry_sound_failure", "sound_mode", "use_vibrations"}) {
				// Keys absent from preferences are skipped, so their defaults stay in effect; no
				// activity is passed.
				if (prefs.contains(key)) SettingsActivity.apply(null, prefs, key);
			}
			// Cleared after the replay, so isChangedLanguage reports only changes made later.
			changedLanguage = false;
		}
		catch (Exception e)
		{
			// The app keeps running with the managers after the failing one uninitialized; callers
			// must check getInitException.
			initException = e;
			e.printStackTrace();
		}
		
	}

	public static Exception getInitException() {
		return instance.initException;
	}
	
	/**
	 * Az esemény azonosítója
	 * @return esemény azonosító
	 */
	public static int getEventId()
	{
		return instance.eventId;
	}
	
	/**
	 * Az esemény azonosítóját beállítja
	 * @param eventId A kiválasztott esemény azonosítója
	 */
	public static void setEventId(int eventId)
	{
		instance.eventId = eventId;
	}
	
	public static int getVenueId() {
		return instance.venueId;
	}

	public static void setVenueId(int venueId) {
		instance.venueId = venueId;
	}
	
	public static Integer getAuditId() {
		return instance.auditId;
	}

	public static void setAuditId(Integer audit) {
		instance.auditId = audit;
	}
	
	public static List<EventModel> getEventList() {
		return instance.eventList;
	}

	public static void setEventList(List<EventModel> eventList) {
		instance.eventList = eventList;
	}
	
	public static boolean isChangedLanguage() {
		return instance.changedLanguage;
	}

	public static void setChangedLanguage(boolean changedLanguage) {
		instance.changedLanguage = changedLanguage;
	}
	


public static List<Integer> getEventIdListInDatabase() {
		return instance.eventIdListInDatabase;
	}

	public static void setEventIdListInDatabase(List<Integer> eventIdListInDatabase) {
		instance.eventIdListInDatabase = eventIdListInDatabase;
	}


public static EventModel getSelectedEventModel() {
	// Starts from the first event, so with none selected the first event is returned, and with
	// several selected the last one wins because the loop never breaks; needs a non-empty list.
	EventModel tmpEvent = instance.eventList.get(0);
	
	for(int i = 0; i < instance.eventList.size(); i++){
		
		if(instance.eventList.get(i).isSelected()){
			tmpEvent = instance.eventList.get(i);
		}
		
	}
	return tmpEvent;
}

public static String getStringSelectedEvents(){
	String tmpString = "";
	for(int i = 0; i < instance.eventList.size(); i++){

		if(instance.eventList.get(i).isSelected()){
			// Each selected event adds "\n<program name>, id=<id>", so a non-empty result begins
			// with a newline; with none selected it is "".
			tmpString += "\n" + instance.eventList.get(i).getProgramName() + ", id=" + instance.eventList.get(i).getId();
		}
		
	}
	return tmpString;
}



/**
 * The ids of the sectors chosen on the sectors screen; an unset sector list gives an empty list.
 */
public static List<Integer> getSelectedSectorIdList(){
	// No selected flag is checked here; every sector in sectorList counts.
	List<Integer> sectorIdList = new ArrayList<Integer>();
	
	if(instance.sectorList != null){
		for(int i = 0; i < instance.sectorList.size(); i++){
				sectorIdList.add(instance.sectorList.get(i).getSectorId());
		}
	}
	
	return sectorIdList;
}

/**
 * Ids come out in eventList order, one per selected event.
 */
public static List<Integer> getSelectedEventIdList(){
	List<Integer> idList = new ArrayList<Integer>();
	
	for(int i = 0; i < instance.eventList.size(); i++){
		
		if(instance.eventList.get(i).isSelected()){
			idList.add(instance.eventList.get(i).getId());
		}
		
	}
	return idList;
}

public static List<String> getSelectedEventIdStringList(){
	List<String> stringIdList = new ArrayList<String>();
	
	for(int i = 0; i < instance.eventList.size(); i++){
		
		if(instance.eventList.get(i).isSelected()){
			// Ids as decimal strings, e.g. 42 becomes "42".
			stringIdList.add(Integer.toString(instance.eventList.get(i).getId()));
		}
		
	}
	return stringIdList;
}


public static ArrayList<EventModel> getSelectedEventsList(){
	// A new list each call, holding the same EventModel objects as eventList.
	ArrayList<EventModel> list = new ArrayList<EventModel>();
	for(int i = 0; i < instance.eventList.size(); i++){
		
		if(instance.eventList.get(i).isSelected()){
			list.add(instance.eventList.get(i));
		}
		
	}
	return list;
	
}

public static boolean sameAudit(){
	


	List<EventModel> selectedEventsList = getSelectedEventsList();

	// The first selected event's audit id is the reference, so at least one event must be
	// selected.
	Integer auditId = selectedEventsList.get(0).getAuditId();
	

	for (EventModel eventModel : selectedEventsList) {
		
		if(!eventModel.getAuditId().equals(auditId)){
			// Returns at the first mismatch without changing the stored audit id; e.g. audits 7
			// and 9 give false, audits 7 and 7 store 7 and give true.
			return false;
		}
		
	}
	
	setAuditId(auditId);
	return true;
}



public static List<Sectors> getSectorList() {
	return instance.sectorList;
}

public static void setSectorList(List<Sectors> sectorList) {
	instance.sectorList = sectorList;
}


/**
 * Finds the earliest and latest start dates; strict after/before keep the first index on ties. One
 * event or equal starts give a single formatted date, otherwise "earliest - latest"; needs a
 * non-empty list.
 */
public static String getDateInterval(ArrayList<EventModel> events){
	
	int maxIndex = 0;
	int minIndex = 0;
	
	Date minDate = events.get(0).getStartDate();
	Date maxDate = events.get(0).getStartDate();
	
	for(int i = 1; i < events.size() ; i++){
		
		if(minDate.after(events.get(i).getStartDate())){
			minDate = events.get(i).getStartDate();
			minIndex = i;
		}
		if(maxDate.before(events.get(i).getStartDate())){
			maxDate = events.get(i).getStartDate();
			maxIndex = i;
		}
		
	}
	
	if(minDate.compareTo(maxDate) == 0){
		return Constants.DATE_FORMAT.format(events.get(minIndex).getStartDate());
	}
	
	
	return Constants.DATE_FORMAT.format(events.get(minIndex).getStartDate()) + " - " +
			Constants.DATE_FORMAT.format(events.get(maxIndex).getStartDate());
	
}

/**
 * Same search as getDateInterval, but the result is formatted with TIME_FORMAT.
 */
public static String getTimeInterval(ArrayList<EventModel> events){
	
	int maxIndex = 0;
	int minIndex = 0;
	
	Date minDate = events.get(0).getStartDate();
	Date maxDate = events.get(0).getStartDate();
	
	for(int i = 1; i < events.size() ; i++){
		
		if(minDate.after(events.get(i).getStartDate())){
			minDate = events.get(i).getStartDate();
			minIndex = i;
		}
		if(maxDate.before(events.get(i).getStartDate())){
			maxDate = events.get(i).getStartDate();
			maxIndex = i;
		}
		
	}
	
	if(minDate.compareTo(maxDate) == 0){
		return Constants.TIME_FORMAT.format(events.get(minIndex).getStartDate());
	}
	
	
	return Constants.TIME_FORMAT.format(events.get(minIndex).getStartDate()) + " - " +
			Constants.TIME_FORMAT.format(events.get(maxIndex).getStartDate());
	
}

	public static void changeLanguage(String language)
	{
		// A null language leaves everything unchanged.
		if(language !=null)
		{
			Configuration config;
			UIManager.setLanguage(language);
			config = instance.getResources().getConfiguration();
	
			Locale locale = null;
			// "device_language" restores the language captured in onCreate; any other code is
			// lowercased, e.g. "HU" gives Locale("hu").
			if ("device_language".equals(language)) {
				locale = new Locale(instance.defaultSystemLanguage);
	        } else {
	        	locale = new Locale(language.toLowerCase());
	        }
			// Sets both the JVM default and the resources' configuration, so strings loaded
			// afterwards use the new locale.
			Locale.setDefault(locale);
			config.locale = locale;
			instance.getResources().updateConfiguration(config,
					instance.getResources().getDisplayMetrics()); 
			
		}
	}




}
