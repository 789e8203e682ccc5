// Stand-in for DIF's document response of a report.
package pt.bratevex.dif.presentation.documents;

import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.utils.reporting.ReportExportFormat;

public class DocumentResponseReportImpl implements IDocumentResponse {

	private final String				fileName;
	private final DIFReportJasperImpl	report	= new DIFReportJasperImpl();

	public DocumentResponseReportImpl(String name, ReportExportFormat format) {
		fileName = name + "." + format.name().toLowerCase();
	}

	public DIFReportJasperImpl getReport() {
		return report;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getContent() {
		return report.getDocument();
	}
}
