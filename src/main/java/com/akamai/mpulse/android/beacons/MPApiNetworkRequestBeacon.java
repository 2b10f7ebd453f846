/*
 * Times one network request and reports it to mPulse as an API network request beacon. The start
 * time is the base beacon's timestamp. A caller ends the request with endRequestWithBytes on
 * success or setNetworkError on failure. Each of these stamps the end time, works out the duration
 * in milliseconds and hands this beacon to the shared collector. serialize later copies the
 * duration, the URL and any non-zero error code into the batch record.
 */
package com.akamai.mpulse.android.beacons;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

import java.net.URL;
import java.util.Date;

@Keep
@PublicApi
public class MPApiNetworkRequestBeacon extends MPBeacon {
	private static final String	LOG_TAG		= "MPApiNetworkRequestBeacon";

	/**
	 * Set only when the request ends, as the point the duration is measured to.
	 */
	private Date				_endTime;

	private int					_duration;
	/**
	 * Lets resetTimestamp move the start time only once; later calls leave the first reset start
	 * in place.
	 */
	private boolean				_hasResetTimeStamp	= false;

	private int					_networkErrorCode;
	private String				_errorMessage;
	private long				_contentSize;

	private String				_url;

	public MPApiNetworkRequestBeacon(URL url) {
		super();

		// Save the url.
		_url = url.toExternalForm();
		// A zero code stands for success, and serialize writes the code only when it is non-zero.
		_networkErrorCode = 0;
		_errorMessage = "";

		Logger.dd( "AkaSdkLogger-mpulse", LOG_TAG + " Initialized network beacon: " + this );
	}

	@Override
	@Keep
	@PublicApi
	public BeaconType getBeaconType() {
		return BeaconType.API_NETWORK_REQUEST;
	}

	/***
	 * Accesses the duration of the network call (in milliseconds), returning 0 if not set.
	 * 
	 * @return duration
	 */
	@Override
	public double getDuration() {
		return _duration;
	}

	/**
	 * Gets the custom error message.
	 * 
	 * @return error message
	 */
	public String getErrorMessage() {
		return _errorMessage;
	}

	/***
	 * Obtains custom error code. If set to 0, the beacon is not considered to be for a network
	 * error.
	 * 
	 * @return network error code
	 */
	public int getNetworkErrorCode() {
		return _networkErrorCode;
	}

	/***
	 * Returns the URL that generated the beacon.
	 * 
	 * @return url
	 */
	public String getUrl() {
		return _url;
	}

	@Override
	@Keep
	@PublicApi
	public void resetTimestamp() {
		// The first call delegates to the base class and sets the flag, so every later call does
		// nothing.
		if ( !_hasResetTimeStamp ) {
			super.resetTimestamp();
			_hasResetTimeStamp = true;
		}
	}

	@Override
	@Keep
	@PublicApi
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
		super.serialize( builder );
		// With a null builder no request data is attached; the base serialize has already run by
		// then.
		if ( builder == null ) {
			return;
		}
		ClientBeaconBatch.ClientBeaconRecord.ApiNetworkRequestData.Builder data = new ClientBeaconBatch.ClientBeaconRecord.ApiNetworkRequestData.Builder();

		// Written on every record, so a request that never ended reports a duration of 0.
		data.duration = _duration;

		if ( _url != null ) {
			data.url = _url;
		}

		// Successful requests keep code 0, so their record has no error code field.
		if ( _networkErrorCode != 0 ) {

			data.network_error_code = _networkErrorCode;
		}

		builder.api_network_request_data = data.build();
	}

	public void setContentSize(long contentSize) {
		_contentSize = contentSize;
	}

	public void setDuration(int duration) {
		_duration = duration;
	}

	public void setErrorMessage(String msg) {
		_errorMessage = msg;
	}

	@Keep
	@PublicApi
	public void setNetworkError(int errorCode, String errorMessage) {
		/**
		 * A "failure" beacon
		 */

		_endTime = new Date();
		_networkErrorCode = errorCode;
		_errorMessage = errorMessage;
		// The long millisecond difference is cast to int. For example, a timestamp at 10,000 ms
		// and a failure at 10,350 ms give a duration of 350.
		_duration = (int) ( _endTime.getTime() - getTimestamp().getTime() );

		Logger.dd( "AkaSdkLogger-mpulse", LOG_TAG + String.format( " Adding \"failure\" network beacon: [URL=%s, contentSize=%d, duration=%d, ErrorCode=%d]",
				_url, _contentSize, _duration, _networkErrorCode ) );

		// The beacon is queued only when the request ends, so it must be fully set up before this
		// call.
		MPBeaconCollector.sharedInstance().addBeacon( this );
	}

	public void setNetworkErrorCode(int errorCode) {
		_networkErrorCode = errorCode;
	}

	/***
	 * Sets URL to be associated with the beacon.
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		_url = url;
	}

	@Override
	public String toString() {
		return "[MPApiNetworkRequestBeacon: URL='" + _url + "', duration=" + _duration + ", timeStamp=" + this.getTimestamp() + ", errorCode=" + _networkErrorCode + ", errorMessage='" + _errorMessage + "', contentSize=" + _contentSize + "]";
	}

	@Keep
	@PublicApi
	public void endRequestWithBytes(int contentSize) {
		/**
		 * A "success" beacon
		 */
		_endTime = new Date();
		_contentSize = contentSize;
		// Same duration rule as a failure: end time minus start timestamp, in milliseconds.
		_duration = (int) ( _endTime.getTime() - getTimestamp().getTime() );

		Logger.dd( "AkaSdkLogger-mpulse", LOG_TAG + " Adding \"success\" network beacon: " + this );

		MPBeaconCollector.sharedInstance().addBeacon( this );
	}

}
