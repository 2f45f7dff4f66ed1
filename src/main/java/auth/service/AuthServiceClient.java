package auth.service;

import android.os.IBinder;

/**
 * AuthServiceClient extends AuthServiceBase as a client of the remote
 * authentication service, reached through its IBinder.
 */
public final class AuthServiceClient extends AuthServiceBase {

	/**
	 * Constructor for AuthServiceClient.
	 *
	 * @param binder The IBinder object that represents the remote authentication service.
	 */
	public AuthServiceClient(IBinder binder) {
		// Adds no behavior; everything comes from AuthServiceBase.
		super(binder);
	}
}
