/*
 * A JPA entity keyed by codeParentesco; Individuo refers to it through that column.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class TableParentesco {

	@Id
	private Long	codeParentesco;
	private String	descricao;

	public String getDescricao() {
		return descricao;
	}
}
