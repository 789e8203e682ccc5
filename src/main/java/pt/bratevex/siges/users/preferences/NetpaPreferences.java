package pt.bratevex.siges.users.preferences;

import java.util.List;

import pt.bratevex.siges.model.data.cse.AlunosId;

/**
 * Holds the student records, as course and student pairs, and the employee codes found for one
 * user. The constructor stores the lists as given, without copying them.
 */
public class NetpaPreferences {

	private final List<AlunosId>	listaAlunos;
	private final List<Long>		listaFuncionarios;

	public NetpaPreferences(List<AlunosId> listaAlunos, List<Long> listaFuncionarios) {
		this.listaAlunos = listaAlunos;
		this.listaFuncionarios = listaFuncionarios;
	}

	public List<AlunosId> getListaAlunos() {
		return listaAlunos;
	}

	public List<Long> getListaFuncionarios() {
		return listaFuncionarios;
	}
}
