/*
 * Holds per-user admission counters: an id, a full name and four long counts. These are read and
 * written through getter and setter pairs that share one lowercase JSON name each.
 */
package com.obrevik.core.admission.model.db.querymodel;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Result of single user data.
 */
public class UserAdmissionStat {

	/**
	 * Takes all six values in field order. Nothing checks how the counts relate, so cntOk plus
	 * cntErr need not equal cntAll.
	 */
	public UserAdmissionStat(int userId, String fullName, long cntAll, long cntOk, long cntErr, long cntUnique) {
		this.userId = userId;
		this.fullName = fullName;
		this.cntAll = cntAll;
		this.cntOk = cntOk;
		this.cntErr = cntErr;
		this.cntUnique = cntUnique;
	}

	/**
	 * The fields have package-private access, so classes in this package can change them directly
	 * without going through the setters.
	 */
	int userId;

	@JsonGetter("userid")
	public int getUserId() {
		return userId;
	}

	@JsonSetter("userid")
	public void setUserId(int userId) {
		this.userId = userId;
	}

	String fullName;

	@JsonGetter("fullname")
	public String getFullName() {
		return fullName;
	}

	@JsonSetter("fullname")
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * Counters are long, so large totals do not overflow the way an int would past about 2.1
	 * billion.
	 */
	long cntAll;

	@JsonGetter("cntall")
	public long getCntAll() {
		return cntAll;
	}

	@JsonSetter("cntall")
	public void setCntAll(long cntAll) {
		this.cntAll = cntAll;
	}

	long cntOk;

	@JsonGetter("cntok")
	public long getCntOk() {
		return cntOk;
	}

	@JsonSetter("cntok")
	public void setCntOk(long cntOk) {
		this.cntOk = cntOk;
	}

	long cntErr;

	@JsonGetter("cnterr")
	public long getCntErr() {
		return cntErr;
	}

	@JsonSetter("cnterr")
	public void setCntErr(long cntErr) {
		this.cntErr = cntErr;
	}

	long cntUnique;

	@JsonGetter("cntunique")
	public long getCntUnique() {
		return cntUnique;
	}

	@JsonSetter("cntunique")
	public void setCntUnique(long cntUnique) {
		this.cntUnique = cntUnique;
	}
}
