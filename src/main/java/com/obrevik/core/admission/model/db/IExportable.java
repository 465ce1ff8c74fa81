package com.obrevik.core.admission.model.db;

/**
 * Perzisztenciabol kicserelheto entitasok implementaljak
 */
public interface IExportable {
	 /**
	  * Implementations keep this value out of persistence.
	  */
	 String getExtEventGuid();
	 void setExtEventGuid(String extEventGuid);
}
