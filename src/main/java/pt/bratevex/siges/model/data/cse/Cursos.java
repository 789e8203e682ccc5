package pt.bratevex.siges.model.data.cse;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A JPA entity keyed by codeCurso; Example prints its name in the report line.
 */
@Entity
public class Cursos {

	@Id
	private Long	codeCurso;
	private String	nameCurso;

	public String getNameCurso() {
		return nameCurso;
	}
}
