// Stand-in for the reporting exception.
package pt.bratevex.utils.reporting.exception;

public class ReportingException extends Exception {

	public ReportingException(Throwable cause) {
		super(cause);
	}
}
