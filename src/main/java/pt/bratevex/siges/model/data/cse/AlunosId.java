/*
 * An immutable pair of a course code and a student code, built by NetpaUserPreferences from Alunos
 * rows.
 */
package pt.bratevex.siges.model.data.cse;

public class AlunosId {

	private final Long	codeCurso;
	private final Long	codeAluno;

	public AlunosId(Long codeCurso, Long codeAluno) {
		this.codeCurso = codeCurso;
		this.codeAluno = codeAluno;
	}

	public Long getCodeCurso() {
		return codeCurso;
	}

	public Long getCodeAluno() {
		return codeAluno;
	}
}
