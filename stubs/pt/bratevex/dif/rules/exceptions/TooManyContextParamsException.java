// Stand-in for a DIF rules exception.
package pt.bratevex.dif.rules.exceptions;

public class TooManyContextParamsException extends Exception {
}
