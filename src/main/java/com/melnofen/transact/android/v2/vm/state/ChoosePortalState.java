/*
 * Models the portal chooser as a Type tag plus payload. RESULT carries the portal list,
 * ERROR_PORTALS carries an exception, ERROR_RESOURCES carries an exception with the clicked portal
 * and identity service, SHOW_LOGIN carries an environment key, and PROGRESS carries nothing.
 * Getters call typeCheck with a single required type, so each payload is readable only under that
 * type. equals and hashCode cover the type and all five payload fields.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.model.roomCompatible.Portal;

import java.util.List;
import java.util.Objects;

public class ChoosePortalState {

	public enum Type {
		PROGRESS,
		ERROR_PORTALS,
		ERROR_RESOURCES,
		RESULT,
		SHOW_LOGIN;
	}

	private final Type type;
	private List<Portal> result;
	private IPortal clickedPortal;
	private IIdentityService clickedIdentityService;
	/**
	 * Shared by ERROR_PORTALS and ERROR_RESOURCES; getPortalsError and getResourcesError differ
	 * only in the type they require.
	 */
	private BBException error;
	/**
	 * Not final, and assigned after construction only by showLogin.
	 */
	private String environmentKey;

	@Override
	public int hashCode() {
		return Objects.hash(type, result, error, clickedPortal, clickedIdentityService, environmentKey);
	}

	private ChoosePortalState(Type type) {
		this.type = type;
	}

	private ChoosePortalState(List<Portal> result) {
		type = Type.RESULT;
		this.result = result;
	}

	private ChoosePortalState(@NonNull BBException error) {
		type = Type.ERROR_PORTALS;
		this.error = error;
	}

	/**
	 * Keeps the clicked portal and identity service alongside the error so they stay readable in
	 * the ERROR_RESOURCES state.
	 */
	private ChoosePortalState(@NonNull BBException error, @NonNull IPortal clickedPortal, @NonNull IIdentityService clickedIdentityService) {
		type = Type.ERROR_RESOURCES;
		this.error = error;
		this.clickedPortal = clickedPortal;
		this.clickedIdentityService = clickedIdentityService;
	}

	public static ChoosePortalState progress() {
		return new ChoosePortalState(Type.PROGRESS);
	}

	public static ChoosePortalState fetchPortalsError(@NonNull BBException error) {
		return new ChoosePortalState(error);
	}

	public static ChoosePortalState fetchResourcesError(@NonNull BBException error, @NonNull IPortal portal, @NonNull IIdentityService identityService) {
		return new ChoosePortalState(error, portal, identityService);
	}

	public static ChoosePortalState result(@NonNull List<Portal> portals) {
		return new ChoosePortalState(portals);
	}

	/**
	 * Builds through the plain Type constructor and then sets environmentKey, because no
	 * constructor takes it. The key is not null-checked, so getEnvironmentKey may return null.
	 */
	public static ChoosePortalState showLogin(String environmentKey) {
		ChoosePortalState state = new ChoosePortalState(Type.SHOW_LOGIN);
		state.environmentKey = environmentKey;
		return state;
	}

	public Type getType() {
		return type;
	}

	@NonNull
	public List<Portal> getResult() {
		typeCheck(Type.RESULT);
		return result;
	}

	@NonNull
	public BBException getPortalsError() {
		typeCheck(Type.ERROR_PORTALS);
		return error;
	}

	@NonNull
	public BBException getResourcesError() {
		typeCheck(Type.ERROR_RESOURCES);
		return error;
	}

	public String getEnvironmentKey() {
		typeCheck(Type.SHOW_LOGIN);
		return environmentKey;
	}

	/**
	 * Readable only in ERROR_RESOURCES, the one type whose constructor sets this field.
	 */
	@NonNull
	public IPortal getClickedPortal() {
		typeCheck(Type.ERROR_RESOURCES);
		return clickedPortal;
	}

	@NonNull
	public IIdentityService getClickedIdentityService() {
		typeCheck(Type.ERROR_RESOURCES);
		return clickedIdentityService;
	}

	/**
	 * Example: calling getResult on a PROGRESS instance throws with a message naming RESULT as
	 * required and PROGRESS as current.
	 */
	private void typeCheck(@NonNull Type requiredType) {
		if (type!=requiredType) {
			throw(new IllegalStateException("Operation requires type " + requiredType.name() + ". Current type is " + type + "."));
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChoosePortalState that = (ChoosePortalState) o;

		if (type != that.type) return false;
		// Each nullable field matches when both sides are null or equals holds; environmentKey
		// follows the same rule through Objects.equals.
		if (result != null ? !result.equals(that.result) : that.result != null) return false;
		if (error != null ? !error.equals(that.error) : that.error != null) return false;
		if (clickedPortal != null ? !clickedPortal.equals(that.clickedPortal) : that.clickedPortal != null) return false;
		if (!Objects.equals(environmentKey, that.environmentKey)) return false;
		return clickedIdentityService != null ? clickedIdentityService.equals(that.clickedIdentityService) : that.clickedIdentityService == null;
	}
}
