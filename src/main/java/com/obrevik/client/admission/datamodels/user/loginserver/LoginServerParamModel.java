/*
 * Carries the credentials and an optional endpoint name for a login server request, on top of
 * ParamModelBase.
 */
package com.obrevik.client.admission.datamodels.user.loginserver;

import com.obrevik.core.common.model.ParamModelBase;

public class LoginServerParamModel extends ParamModelBase {
	
	private String username;
	
	private String password;
	
    private String endpointName;
	
	/**
	 * Neither constructor sets action, so getAction returns null unless another code path assigns
	 * it.
	 */
	private LoginServerAction action;

	/**
	 * endpointName stays null when this constructor is used.
	 */
	public LoginServerParamModel(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public LoginServerParamModel(String username, String password, String endpointName) {
		this.username = username;
		this.password = password;
		this.endpointName = endpointName;
	}
	
	public String getUsername() { return username;}

	public String getPassword() { return password;}

	public String getEndpointName() {return endpointName; }

	public LoginServerAction getAction() { return action;  }
}
