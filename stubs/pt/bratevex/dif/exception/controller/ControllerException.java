// Stand-in for DIF's controller exception.
package pt.bratevex.dif.exception.controller;

public class ControllerException extends Exception {
}
