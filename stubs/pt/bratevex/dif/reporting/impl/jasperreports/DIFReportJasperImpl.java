// Stand-in for DIF's JasperReports report.
package pt.bratevex.dif.reporting.impl.jasperreports;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class DIFReportJasperImpl {

	private String				templatePath;
	private JasperReport		report;
	private Map<String, Object>	parameters;
	private JasperPrint			print;
	private byte[]				document;

	public void setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
	}

	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	public byte[] getDocument() {
		return document;
	}

	public void compileReport() throws JRException {
		report = JasperCompileManager.compileReport(getClass().getClassLoader().getResourceAsStream(templatePath));
	}

	public void fillReportFromConnection(Connection connection) throws JRException {
		print = JasperFillManager.fillReport(report, parameters, connection);
	}

	public void generateReport(Connection connection, OutputStream out) throws JRException, IOException {
		document = JasperExportManager.exportReportToPdf(print);
		out.write(document);
	}
}
