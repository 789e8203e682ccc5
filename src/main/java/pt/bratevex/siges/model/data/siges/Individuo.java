/*
 * A JPA entity for a person, keyed by idIndividuo, with a name, three phone numbers, two e-mail
 * addresses and an emergency contact name and number. It has no setters, so its values come only
 * from Hibernate. RelatorioRules loads it with a native query, and the report tests find these
 * values in the generated PDF.
 */
package pt.bratevex.siges.model.data.siges;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Individuo {

	@Id
	private Long			idIndividuo;
	private String			nameCompleto;
	private String			numberTelefone;
	private String			numberTelemovel;
	private String			numberTelefone2;
	private String			email;
	private String			emailInst;
	private String			contactoEmergenciaNome;
	private String			contactoEmergenciaNumero;
	/**
	 * The relation is resolved from the codeParentesco column and is null when that column is
	 * null.
	 */
	@ManyToOne
	@JoinColumn(name = "codeParentesco")
	private TableParentesco	tableParentesco;

	public String getNameCompleto() {
		return nameCompleto;
	}

	public String getNumberTelefone() {
		return numberTelefone;
	}

	public String getNumberTelemovel() {
		return numberTelemovel;
	}

	public String getNumberTelefone2() {
		return numberTelefone2;
	}

	public String getEmail() {
		return email;
	}

	public String getEmailInst() {
		return emailInst;
	}

	public String getContactoEmergenciaNome() {
		return contactoEmergenciaNome;
	}

	public String getContactoEmergenciaNumero() {
		return contactoEmergenciaNumero;
	}

	public TableParentesco getTableParentesco() {
		return tableParentesco;
	}
}
