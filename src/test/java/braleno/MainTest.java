package braleno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

//Runs Main as a user does and reads what it prints. Expected figures come from a separate point-by-point model.
class MainTest
{
	private static final double TOLERANCE = 1e-9;

	//what Main.main prints for these arguments
	private static String run(String... args)
	{
		PrintStream original = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			Main.main(args);
		}
		finally
		{
			System.setOut(original);
		}
		return printed.toString();
	}

	//the probability printed for a player, "1st" or "2nd"
	private static double chance(String sOutput, String sPlayer)
	{
		for (String sLine : sOutput.split("\\R"))
		{
			if (sLine.contains(sPlayer + " player: "))
			{
				return Double.parseDouble(sLine.substring(sLine.indexOf(": ") + 2));
			}
		}
		throw new AssertionError("no probability printed: " + sOutput);
	}

	private static void assertFirstPlayer(double dbExpected, String... args)
	{
		assertEquals(dbExpected, chance(run(args), "1st"), TOLERANCE, String.join(" ", args));
	}

	@Test
	void matchPrintsBothPlayersChances()
	{
		for (String sCalcType : new String[] {"m", "p"})
		{
			String sOutput = run(sCalcType, "3", "true", "0.65", "0.55", "0", "0", "0", "0", "0", "0");
			assertEquals(0.9013631217557647, chance(sOutput, "1st"), TOLERANCE, sCalcType);
			assertEquals(1 - 0.9013631217557647, chance(sOutput, "2nd"), TOLERANCE, sCalcType);
		}
	}

	@Test
	void currentSet()
	{
		assertFirstPlayer(0.26191729824772425, "s", "3", "true", "0.65", "0.55", "0", "0", "4", "5", "0", "0");
	}

	@Test
	void currentGame()
	{
		assertFirstPlayer(0.7357292307692308, "g", "3", "true", "0.6", "0.6", "0", "0", "0", "0", "0", "0");
	}

	@Test
	void helpForHelpNoArgumentsAndBadInput()
	{
		String[][] aInputs = {
			{"h"},
			{},
			{"m", "3", "true", "abc"},
			{"m", "3", "true", "0.6", "0.6", "0", "0", "0", "0", "2", "0"} //match already won
		};
		for (String[] args : aInputs)
		{
			String sOutput = run(args);
			assertTrue(sOutput.contains("Usage: java -jar BraleNo.jar"), String.join(" ", args));
			assertFalse(sOutput.toLowerCase().contains("wining probability"), String.join(" ", args));
		}
	}

	@Test
	void tieBreakAndFinalSetRules()
	{
		//at 6-6 with a tie break the game scores are tie-break points
		assertFirstPlayer(0.1824, "g", "3", "true", "0.6", "0.6", "3", "5", "6", "6", "0", "0");
		//5 setter at one set to two, whose decider has no tie break
		assertFirstPlayer(0.47784407377662386, "m", "5", "false", "0.62", "0.6", "2", "1", "3", "2", "1", "2");
	}

	@Test
	void finalSetWithoutTieBreakPlaysOnFromSixAll()
	{
		assertFirstPlayer(0.7319905413338461, "m", "3", "false", "0.65", "0.55", "1", "1", "6", "6", "1", "1");
		assertFirstPlayer(0.7653312543104492, "s", "5", "false", "0.7", "0.6", "0", "0", "6", "6", "2", "2");
		//the 1st player serves the 13th game
		assertFirstPlayer(0.8296446444954129, "g", "3", "false", "0.65", "0.55", "0", "0", "6", "6", "1", "1");
		//past 6-6 the set goes on until a player is two games clear
		assertFirstPlayer(0.8420490048914737, "m", "3", "false", "0.65", "0.55", "0", "0", "7", "6", "1", "1");
		assertFirstPlayer(0.7921373832756796, "s", "5", "false", "0.7", "0.6", "2", "1", "7", "7", "2", "2");
		assertFirstPlayer(0.3888601485148514, "g", "3", "false", "0.65", "0.55", "1", "1", "8", "7", "1", "1");
	}
}
