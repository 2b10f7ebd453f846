package com.akamai.mpulse.android.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconErrorFrame;
import com.akamai.mpulse.core.beacons.collector.BeaconErrorSource;
import com.akamai.mpulse.core.beacons.collector.BeaconErrorVia;
import com.akamai.mpulse.core.beacons.collector.BeaconEvent;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

import java.util.List;

/**
 * Error beacon whose optional fields stay null until set, so serialize can leave them out.
 */
public class MPAppErrorBeacon extends MPBeacon {
	private static final String		LOG_TAG				= "MPAppErrorBeacon";
	private static final String		DEFAULT_TYPE		= "Error";
	private static final BeaconErrorSource	DEFAULT_SOURCE		= BeaconErrorSource.APP;
	private static final BeaconErrorVia	DEFAULT_VIA			= BeaconErrorVia.APP;

	private String					_className;
	private Integer					_code;
	private Integer					_columnNumber;
	/**
	 * Defaults to one occurrence; serialize writes count only when it is above 1.
	 */
	private int						_count				= 1;

	private List<BeaconErrorFrame>			_frames;

	private String					_stack;

	private List<BeaconEvent>				_events;
	private String					_extra;
	private String					_fileName;

	private String					_functionName;
	private Integer					_lineNumber;

	private String					_message;
	private String					_type				= DEFAULT_TYPE;
	private BeaconErrorSource				_source				= DEFAULT_SOURCE;

	private BeaconErrorVia				_via				= DEFAULT_VIA;

	/**
	 * Send an error beacon with the specified details. No error is created if the beacon cannot be
	 * sent.
	 * 
	 * @param count
	 *            number of errors with this signature counted by the user.
	 * @param code
	 *            the error code
	 * @param message
	 *            the error message
	 * @param functionName
	 *            name of function where error occurred
	 * @param fileName
	 *            name of file where error occurred
	 * @param lineNumber
	 *            line where error occurred
	 * @param columnNumber
	 *            column where error occurred
	 * @param className
	 *            class where error occurred
	 * @param stack
	 *            stack trace showing failure point
	 * @param type
	 *            error type
	 * @param extra
	 *            extra error info
	 * @param source
	 *            where error occurred
	 * @param via
	 *            how the error arrived
	 */
	public static void sendBeacon(int count, int code, String message, String functionName, String fileName, int lineNumber, int columnNumber, String className, String stack, String type, String extra, BeaconErrorSource source, BeaconErrorVia via) {
		// Any exception while building or queuing is logged and swallowed, so a failed error
		// report never reaches the caller.
		try {

			MPAppErrorBeacon errorBeacon = new MPAppErrorBeacon();
			errorBeacon.setCount( count );

			// Codes, line and column numbers of 0 or below count as "not given" and stay null.
			if ( code > 0 ) {
				errorBeacon.setCode( code );
			}
			if ( message != null && message.length() > 0 ) {
				errorBeacon.setMessage( message );
			}
			if ( functionName != null && functionName.length() > 0 ) {
				errorBeacon.setFunctionName( functionName );
			}
			if ( fileName != null && fileName.length() > 0 ) {
				errorBeacon.setFileName( fileName );
			}
			if ( lineNumber > 0 ) {
				errorBeacon.setLineNumber( lineNumber );
			}
			if ( columnNumber > 0 ) {
				errorBeacon.setColumnNumber( columnNumber );
			}
			if ( className != null && className.length() > 0 ) {
				errorBeacon.setClassName( className );
			}
			if ( stack != null && stack.length() > 0 ) {
				errorBeacon.setStack( stack );
			}
			// An empty or null type keeps DEFAULT_TYPE instead of clearing it.
			if ( type != null && type.length() > 0 ) {
				errorBeacon.setType( type );
			}
			if ( extra != null && extra.length() > 0 ) {
				errorBeacon.setExtra( extra );
			}
			// Source and via are set without a null check; a null here fails later in serialize
			// when its index is read.
			errorBeacon.setSource( source );
			errorBeacon.setVia( via );

			// Add our beacon to the pending list.
			MPBeaconCollector.sharedInstance().addBeacon( errorBeacon );

		} catch ( Exception e ) {
			// Got an exception.
			Logger.e( "AkaSdkLogger-mpulse", LOG_TAG + " Unable to send error beacon", e);
		}
	}

	/***
	 * Reveals the type of this beacon.
	 * 
	 * @return APP_ERROR
	 */
	@Override
	public BeaconType getBeaconType() {
		return BeaconType.APP_ERROR;
	}

	public String getClassName() {
		return _className;
	}

	public Integer getCode() {
		return _code;
	}

	public Integer getColumnNumber() {
		return _columnNumber;
	}

	public int getCount() {
		return _count;
	}

	/***
	 * Provides the events associated with this error.
	 *
	 * @return a list of the events
	 */
	public List<BeaconEvent> getEvents() {
		return _events;
	}

	public String getExtra() {
		return _extra;
	}

	public String getFileName() {
		return _fileName;
	}

	/**
	 * Obtains the stack trace for this error if it was set.
	 *
	 * @return the stack frames.
	 */
	public List<BeaconErrorFrame> getFrames() {
		return _frames;
	}

	public String getFunctionName() {
		return _functionName;
	}

	public Integer getLineNumber() {
		return _lineNumber;
	}

	public String getMessage() {
		return _message;
	}

	public BeaconErrorSource getSource() {
		return _source;
	}

	public String getStack() {
		return _stack;
	}

	public String getType() {
		return _type;
	}

	public BeaconErrorVia getVia() {
		return _via;
	}

	/***
	 * Loads beacon data into a protobuf object.
	 * 
	 * @param beaconRecord
	 *            the record to be populated.
	 */
	@Override
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder beaconRecord) {
		super.serialize( beaconRecord );

		if ( beaconRecord == null ) {
			return;
		}

		ClientBeaconBatch.ClientBeaconRecord.AppErrorData.Builder errorData = new ClientBeaconBatch.ClientBeaconRecord.AppErrorData.Builder();

		if ( _count > 1 ) {
			errorData.count = _count;
		}

		// The error record carries its own copy of the beacon timestamp in milliseconds.
		errorData.timestamp = this.getTimestamp().getTime();

		if ( _code != null && _code > 0 ) {
			errorData.code = _code;
		}

		if ( _message != null && _message.length() > 0 ) {
			errorData.message = _message;
		}

		if ( _functionName != null && _functionName.length() > 0 ) {
			errorData.functionName = _functionName;
		}

		if ( _fileName != null && _fileName.length() > 0 ) {
			errorData.fileName = _fileName;
		}

		// Line and column are checked only for null, since sendBeacon already drops values of 0 or
		// below.
		if ( _lineNumber != null ) {
			errorData.lineNumber = _lineNumber;

		}

		if ( _columnNumber != null ) {
			errorData.columnNumber = _columnNumber;
		}

		if ( _className != null && _className.length() > 0 ) {
			errorData.className = _className;
		}

		if ( _stack != null && _stack.length() > 0 ) {
			errorData.stack = _stack;
		}

		if ( _type != null && _type.length() > 0 ) {
			errorData.type = _type;
		}

		if ( _extra != null && _extra.length() > 0 ) {
			errorData.extra = _extra;
		}

		// Maps by position, so the BeaconErrorSource index order must match AppErrorSourceType's
		// declaration order, and likewise for via.
		errorData.source = ClientBeaconBatch.ClientBeaconRecord.AppErrorSourceType.values()[_source.getIndex()];
		errorData.via = ClientBeaconBatch.ClientBeaconRecord.AppErrorViaType.values()[_via.getIndex()];

		beaconRecord.app_error_data = errorData.build();
	}

	public void setClassName(String className) {
		_className = className;
	}

	public void setCode(int code) {
		_code = code;
	}

	public void setColumnNumber(int columnNumber) {
		_columnNumber = columnNumber;
	}

	public void setCount(int count) {
		_count = count;
	}

	/***
	 * Populates the event information for this error.
	 *
	 * @param events
	 *            the events that occurred
	 */
	public void setEvents(List<BeaconEvent> events) {
		_events = events;
	}

	public void setExtra(String extra) {
		_extra = extra;
	}

	public void setFileName(String fileName) {
		_fileName = fileName;
	}

	/**
	 * Populates the stack trace for this error.
	 *
	 * @param frames
	 *            the stack frames.
	 */
	public void setFrames(List<BeaconErrorFrame> frames) {
		_frames = frames;
	}

	public void setFunctionName(String functionName) {
		_functionName = functionName;
	}

	public void setLineNumber(int lineNumber) {
		_lineNumber = lineNumber;
	}

	public void setMessage(String message) {
		_message = message;
	}

	public void setSource(BeaconErrorSource source) {
		_source = source;
	}

	public void setStack(String stack) {
		_stack = stack;
	}

	public void setType(String type) {
		_type = type;
	}

	public void setVia(BeaconErrorVia via) {
		_via = via;
	}

}
