// Stand-in for DIF's string utilities: commons-lang3's.
package pt.bratevex.utils.common;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
