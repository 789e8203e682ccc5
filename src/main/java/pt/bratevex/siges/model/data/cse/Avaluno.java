package pt.bratevex.siges.model.data.cse;

/**
 * Holds one NIA value, null until set; Example builds one per key that contains an underscore.
 */
public class Avaluno {

	private Long	nia;

	public Long getNia() {
		return nia;
	}

	public void setNia(Long nia) {
		this.nia = nia;
	}
}
