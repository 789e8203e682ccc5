// Stand-in for the reporting export formats.
package pt.bratevex.utils.reporting;

public enum ReportExportFormat {
	PDF
}
