/*
 * Callbacks for an audio job: start, sample chunks with a length, progress, finish, or failure
 * with a ServiceException.
 */
package app.audio;

import app.core.sdk.error.ServiceException;

public interface AudioListener{

	public void onStart();
	
	public void onData(short[] data, int len);
	
	public void onFinish();
	
	public void onProgress(int p);
	
	public void onFailure(ServiceException e);
	
}
