// Stand-in for DIF's document response.
package pt.bratevex.dif.presentation.documents;

public interface IDocumentResponse {

	String getFileName();

	byte[] getContent();
}
