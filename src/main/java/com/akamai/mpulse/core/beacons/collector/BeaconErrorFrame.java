package com.akamai.mpulse.core.beacons.collector;

/**
 * A wrapper containing information about an error,
 * including the line and function it occurred in, and information about its context.
 */
public class BeaconErrorFrame
{
    /**
     * Name of the class where the error occurred.
     */
    public String _className;

    /**
     * The setters are private and nothing here calls them; the fields are public and set directly.
     */
    private void setClassName(String ClassName)
    {
        _className = ClassName;
    }

    /**
     * Indicates the character number at which in the source the error occurred
     */
    public Integer _columnNumber;
    
    private void setColumnNumber(int columnNumber)
    {
        _columnNumber = columnNumber;
    }
    
    /**
     * Name or URI of the document or script where the error occurred.
     */
    public String _fileName;
    
    private void setFileName(String fileName)
    {
        _fileName = fileName;
    }

    /**
     * Name of the function where the error occurred
     */
    public String _functionName;

    private void setFunctionName(String functionName)
    {
        _functionName = functionName;
    }

    /**
     * Indicates the line number at which in the source the error occurred
     */
    public Integer _lineNumber;
    
    
    private void setLineNumber(int lineNumber)
    {
        _lineNumber = lineNumber;
    }
    
    /**
     * String representation of stack frame
     */
    public String _source;

    private void setSource(String source)
    {
        _source = source;
    }
    
    public String getClassName() {
		return _className;
	}

	public Integer getColumnNumber() {
		return _columnNumber;
	}

	public String getFileName() {
		return _fileName;
	}

	public String getFunctionName() {
		return _functionName;
	}

	public Integer getLineNumber() {
		return _lineNumber;
	}

	public String getSource() {
		return _source;
	}

}
